package com.mirodor.app.ui.wifi_setup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.mirodor.app.R;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Wi-Fi set-up tip: an icon and an image (a resource of 0 hides it), a title, an optional
 * subtitle, a message and one button. Also the Hilt base of NoHomeWifiFragment: the fragment
 * component, a context wrapped in it, the Hilt view-model factory, and its injection (its
 * bitWifiManager) once on its first attach.
 */
public abstract class BaseWifiTipsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public abstract int getIconRes();

    public abstract int getTitleRes();

    public abstract int getMessageRes();

    public abstract int getImageRes();

    public abstract int getButtonTextRes();

    /** Shown above the message; null hides it. */
    public abstract String getSubtitle();

    /** The button: the step is done. */
    public abstract void navigateToNextStep();

    /** Back pressed: the step is skipped, then the screen goes back. */
    public abstract void onSetupSkipped();

    private ContextWrapper contextWrapper;

    private boolean contextInitialized;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NoHomeWifiFragmentInjector) generatedComponent()).injectNoHomeWifiFragment((NoHomeWifiFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wifi_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showImage(view.findViewById(R.id.tips_icon), getIconRes());
        showImage(view.findViewById(R.id.tips_image), getImageRes());
        ((TextView) view.findViewById(R.id.tips_title)).setText(getTitleRes());
        TextView subtitle = view.findViewById(R.id.tips_subtitle);
        subtitle.setText(getSubtitle());
        subtitle.setVisibility(getSubtitle() != null ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tips_message)).setText(getMessageRes());
        Button button = view.findViewById(R.id.tips_button);
        button.setText(getButtonTextRes());
        button.setOnClickListener(clicked -> navigateToNextStep());
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSetupSkipped();
                NavHostFragment.findNavController(BaseWifiTipsFragment.this).navigateUp();
            }
        });
    }

    private static void showImage(ImageView image, int imageRes) {
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
