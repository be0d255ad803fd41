/*
 * Serves as the Hilt-aware base for OtherProfileAddPicFragment. On attach it wraps the fragment's
 * context, builds a per-fragment component manager once, and uses that component to inject the
 * fragment a single time. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups go through the fragment's component. The default view model factory is routed through
 * Hilt. The context wrapper and the injection flag are set on the first attach and never reset, so
 * a later attach to a different activity fails the state check.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAddPicFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
	/**
	 * Created lazily from the host context on the first attach or getContext call, then kept for
	 * the fragment's lifetime.
	 */
	private ContextWrapper contextWrapper;
	/**
	 * True when the get-context fix is disabled for the host; in that case getContext keeps
	 * returning the wrapper even after super.getContext() turns null.
	 */
	private boolean contextInitialized;
	/**
	 * Volatile so the unlocked first read in componentManager sees a fully built instance.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	HiltAddPicFragmentBase() {
	}

	HiltAddPicFragmentBase(int layoutId) {
		super(layoutId);
	}

	private void ensureContextWrapper() {
		ContextWrapper contextWrapper = this.contextWrapper;
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextWrapper = contextWrapper;
			this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Returns null only while detached and the fix flag is off.
		if (super.getContext() != null || this.contextInitialized) {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
		return null;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final FragmentComponentManager componentManager() {
		FragmentComponentManager manager = this.componentManager;
		if (manager == null) {
			Object componentLock = this.componentLock;
			synchronized(componentLock) {
				manager = this.componentManager;
				// The second check under the lock stops two racing threads from each creating a
				// manager.
				if (manager == null) {
					manager = createComponentManager();
					componentManager = manager;
				}
			}
		}
		return manager;
	}

	/**
	 * Overridable hook, called at most once per instance through componentManager.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		// The flag keeps injection to one run even when onAttach runs more than once.
		if (!this.injected) {
			this.injected = true;
			AddPicFragmentComponent component = (AddPicFragmentComponent) (generatedComponent());
			// The cast requires the concrete instance to be an OtherProfileAddPicFragment; any
			// other subclass fails here with ClassCastException.
			component.injectFragment(
		(OtherProfileAddPicFragment)
		(UnsafeCasts.unsafeCast(this)));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Because the wrapper is never cleared, reattaching to a different activity trips this
		// check.
		Preconditions.checkState(
		(this.contextWrapper) == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
		"onAttach called multiple times with different Context! " +
			"Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		// super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
		super.onAttach(context);
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with a wrapped context makes views inflated by this fragment see
		// the component-backed context.
		return localInflater.cloneInContext(
		FragmentComponentManager.createContextWrapper(
		(localInflater),
		this));
	}

	@Override
	public final Object generatedComponent() {
		FragmentComponentManager manager = componentManager();
		return manager.generatedComponent();
	}
}
