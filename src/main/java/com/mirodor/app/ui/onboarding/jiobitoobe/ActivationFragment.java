/*
 * Shows the activation screen. The Fragment constructor supplies the layout, and once the view
 * exists onViewCreated loads an avatar into the placeholder image using the URL and name from the
 * navigation arguments. Those arguments are read lazily from the fragment's Bundle through
 * NavArgumentsProvider. The binding comes from a delegate that applies ActivationBindingFunction
 * to the root view.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import com.mirodor.app.R;
import com.mirodor.app.databinding.FragmentActivationBinding;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;
import com.mirodor.util.ImageLoader;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A simple [Fragment] subclass.
 */
public final class ActivationFragment extends Fragment {

    /**
     * The arguments are parsed from the Bundle on the first call and cached after that. If the
     * fragment has no arguments, NavArgumentsProvider throws IllegalStateException.
     */
    public ActivationFragmentArgs getNavArgs() {
        return navArgs.getValue();
    }

    private final NavArgsLazy<ActivationFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ActivationFragmentArgs.class), new NavArgumentsProvider(this));

    /**
     * Property metadata handed to the binding delegate; entry 0 describes the binding property
     * read in getBinding.
     */
    static final KProperty<?>[] propertyDelegates = { Reflection.property1(
        new PropertyReference1Impl(ActivationFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentActivationBinding;", 0))};

    public static final int MAX_VISIBLE_ITEMS = 8;

    private final FragmentViewBindingDelegate bindingDelegate =
            FragmentViewBindingDelegates.viewBinding(this, ActivationBindingFunction.INSTANCE);

    public ActivationFragment() {
        super(R.layout.fragment_activation);
    }

    private FragmentActivationBinding getBinding() {
        // Only valid while the fragment's view exists, because the delegate builds the binding
        // from that view.
        return (FragmentActivationBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The URL and the name come from the same cached args object, so the Bundle is parsed only
        // once for both.
        ImageLoader.loadAvatar(getContext(),
                getNavArgs().getAvatarUrl(),
                getBinding().avatarActivationPlaceholder,
                getNavArgs().getName());
    }
}
