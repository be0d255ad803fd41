/*
 * Hosts the pet wearer profile screen as a Compose UI inside a fragment. It lazily obtains two
 * view models. A PetWearerProfileViewModel is kept in this fragment's own store. A
 * MirodorOobeViewModel is kept in the store of the oobe_navigation_graph back stack entry and
 * built with Hilt's factory. onCreateView passes the navigation controller, both view models and a
 * help callback into PetWearerProfileView under AppTheme. Neither view model is created until the
 * composition first reads it, and the help launcher must be assigned before the help callback
 * runs.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import messaging.HelpLauncher;

public final class PetWearerProfileFragment extends PetWearerProfileHiltFragment {

    /**
     * Resolves on the first getViewModel call and then returns the same instance; the view model
     * itself lives as long as this fragment's store.
     */
    private final Lazy viewModel$delegate;

    // Scoped to the OOBE navigation graph's back stack entry.
    private final Lazy oobeViewModel$delegate;

    /**
     * Public so it can be assigned from outside; read it through getCustomerCareLauncher, which
     * throws while it is still null.
     */
    public HelpLauncher customerCareLauncher;

    public PetWearerProfileFragment() {
        Function0<Fragment> lambda = () -> this;
        // LazyThreadSafetyMode.NONE does no locking, so concurrent first reads could each run the
        // initializer, though both yield this fragment.
        final Lazy viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) lambda.invoke());
        // Always null, so the extras lambda below always falls through to the owner's default
        // extras.
        final Function0<CreationExtras> extrasProducer = null;
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PetWearerProfileViewModel.class), () -> {
            return ((ViewModelStoreOwner) viewModelOwner.getValue()).getViewModelStore();
        }, () -> {
            CreationExtras extras;
            if (extrasProducer != null) {
                extras = extrasProducer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) viewModelOwner.getValue());
            // The owner is a Fragment, which supplies default extras; CreationExtras.Empty is only
            // the fallback for an owner without that interface.
            HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (provider != null) {
                extras = provider.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;

        }, () -> {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) viewModelOwner.getValue());
            HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory;
            if (provider != null) {
                factory = provider.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
            // Reached only when the owner offers no factory; checkNotNullExpressionValue throws if
            // this returns null too.
            factory = getDefaultViewModelProviderFactory();

            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;

        });

        // The lookup waits until first read because a freshly constructed fragment is not yet
        // inside a navigation host. At that point oobe_navigation_graph must be on the back stack,
        // or getBackStackEntry throws.
        final Lazy backStackEntry = LazyKt.lazy(() -> FragmentKt.findNavController(this).getBackStackEntry(R.id.oobe_navigation_graph));
        // Kept in the OOBE graph entry's store, so every screen in that graph shares one
        // MirodorOobeViewModel. Its state lasts as long as the graph stays on the back stack.
        oobeViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MirodorOobeViewModel.class),
                () -> {
            NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
            Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
            final ViewModelStore viewModelStore = entry.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
            return viewModelStore;
        },
                () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(),
                () -> {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
            Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
            return HiltViewModelFactory.create(requireActivity, entry);

        });
    }

    private final PetWearerProfileViewModel getViewModel() {
        return (PetWearerProfileViewModel) viewModel$delegate.getValue();
    }

    private final MirodorOobeViewModel getOobeViewModel() {
        return (MirodorOobeViewModel) oobeViewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ComposeView composeView = new ComposeView(context, null, 0);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1556509310, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // Skips recomposing this group when the change flags report nothing new and the
            // composer allows skipping.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Tracing calls run only while a trace is active, and each traceEventStart is
                // matched by the traceEventEnd below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1556509310, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileFragment.onCreateView.<anonymous>.<anonymous> (PetWearerProfileFragment.kt:38)");
                }
                AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, 962767789, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> {
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(962767789, innerChanged, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (PetWearerProfileFragment.kt:39)");
                        }
                        // The NavController is looked up from the ComposeView at composition time,
                        // so the view must already sit inside the navigation host's hierarchy.
                        // Reading getViewModel and getOobeViewModel here is what first creates
                        // them.
                        PetWearerProfileViewKt.PetWearerProfileView(Navigation.findNavController(composeView), getViewModel(), getOobeViewModel(), (Function0<Unit>) () -> {
                            // The launcher is looked up on each click, so one assigned after
                            // composition is still picked up; an unset one throws at that point.
                            getCustomerCareLauncher().open(HelpLauncher.HelpTag.Registration);
                            return Unit.INSTANCE;
                        }, null, innerComposer, 584, 16);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;

        }));
        return composeView;
    }

    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        // This call always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
}
