/*
 * Base of ReportIssueFragment that injects it through ReportIssueFragmentEntryPoint on its first
 * attach. The Context it hands out, its layout inflater and its view model factory all come from
 * one FragmentComponentManager, made lazily under a lock. The wrapper is built once from the host
 * context, and a second attach must come from the same activity.
 */
package com.mirodor.app.ui.reportissue;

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

/**
 * Base that gives ReportIssueFragment its injection component and a wrapped Context, with one
 * injection on first attach.
 */
public abstract class ReportIssueBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built by initializeContext from the first host context and never replaced.
     */
    private ContextWrapper contextWrapper;

    private boolean injected;

    /**
     * Volatile so a manager set under the lock is seen by threads that then skip the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    ReportIssueBaseFragment() {
    }

    ReportIssueBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the context fix is disabled; getContext reads this flag before and
            // after detach.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a host context and with the flag false, null is returned, the same as a plain
        // fragment before attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory with Hilt's, for view models this fragment asks
        // for.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set first, so a second attach through either overload skips the injection.
            injected = true;
            ((ReportIssueFragmentEntryPoint) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // An already built wrapper must belong to the activity now attaching; another activity
        // fails this check.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        ReportIssueBaseFragment.this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        ReportIssueBaseFragment.this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every view inflated for this fragment gets a context carrying its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    /**
     * Declared here but only written in initializeContext; false until the wrapper first exists.
     */
    private boolean isHiltContext;

    @Override
    public final java.lang.Object generatedComponent() {
        // componentManager builds the manager on first use, so this needs no earlier setup.
        return componentManager().generatedComponent();
    }
}
