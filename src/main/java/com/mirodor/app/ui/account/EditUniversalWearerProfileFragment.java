/*
 * Hosts the universal-wearer profile editing screen as a Compose view inside a Fragment. The
 * constructor only wires two lazily created view models, both scoped to this fragment's own
 * ViewModelStore, and they are first resolved during composition. onCreateView returns a
 * ComposeView whose root lambda applies AppTheme and then calls EditUniversalWearerProfile. It
 * passes the view models, the NavController, producers of navigation directions and a registration
 * callback. customerCareLauncher must be assigned from outside before that callback runs, or its
 * getter throws.
 */
package com.mirodor.app.ui.account;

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
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import app.nav.directions.PairingFragmentDirections;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import messaging.HelpLauncher;

public final class EditUniversalWearerProfileFragment extends EditUniversalWearerProfileFragmentBase {
    /**
     * Resolves the view model from the fragment's store on the first getValue and reuses it after
     * that.
     */
    private final Lazy universalViewModelLazy;
    /**
     * Works like the field above but for EmergencyProfileViewModel. Both use this fragment's store
     * and are kept apart there by their classes.
     */
    private final Lazy emergencyViewModelLazy;

    /**
     * Set from outside the class and read only through getCustomerCareLauncher, which rejects an
     * unset value.
     */
    public HelpLauncher customerCareLauncher;

    /**
     * Each view model gets a chain: a fragment provider, then an owner lazy, then store, extras
     * and factory providers that all read that one owner lazy. This way the store, extras and
     * factory come from the same owner. LazyThreadSafetyMode.NONE does no locking, so the owner
     * lazies are built for single-thread access.
     */
    public EditUniversalWearerProfileFragment() {
        Function0 fragmentProducer = new EditUniversalWearerProfileFragment.UniversalFragmentProvider(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy ownerProducer = LazyKt.lazy(mode, new EditUniversalWearerProfileFragment.UniversalViewModelOwnerProvider(fragmentProducer));
        // Passing null as the extras producer makes the creation extras fall back to the owner's
        // defaults.
        this.universalViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UniversalWearerProfileViewModel.class), new EditUniversalWearerProfileFragment.UniversalViewModelStoreProvider(ownerProducer), new EditUniversalWearerProfileFragment.UniversalCreationExtrasProvider(null, ownerProducer), new EditUniversalWearerProfileFragment.UniversalViewModelFactoryProvider(this, ownerProducer));
        // Reassigning fragmentProducer and ownerProducer leaves the first lazy untouched, because
        // it already captured its own instances.
        fragmentProducer = new EditUniversalWearerProfileFragment.EmergencyFragmentProvider(this);
        ownerProducer = LazyKt.lazy(mode, new EditUniversalWearerProfileFragment.EmergencyViewModelOwnerProvider(fragmentProducer));
        this.emergencyViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmergencyProfileViewModel.class), new EditUniversalWearerProfileFragment.EmergencyViewModelStoreProvider(ownerProducer), new EditUniversalWearerProfileFragment.EmergencyCreationExtrasProvider(null, ownerProducer), new EditUniversalWearerProfileFragment.EmergencyViewModelFactoryProvider(this, ownerProducer));
    }

    /**
     * This and the next static method let the nested lambda classes reach the private view-model
     * getters.
     */
    public static final EmergencyProfileViewModel emergencyViewModelOf(EditUniversalWearerProfileFragment fragment) {
        return fragment.getEmergencyViewModel();
    }

    public static final UniversalWearerProfileViewModel universalViewModelOf(EditUniversalWearerProfileFragment fragment) {
        return fragment.getUniversalViewModel();
    }

    /**
     * The first call creates or fetches the view model. Since the store comes from the fragment,
     * the fragment needs to be attached.
     */
    private UniversalWearerProfileViewModel getUniversalViewModel() {
        return (UniversalWearerProfileViewModel)this.universalViewModelLazy.getValue();
    }

    private EmergencyProfileViewModel getEmergencyViewModel() {
        return (EmergencyProfileViewModel)this.emergencyViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = this.requireContext();
        ComposeView composeView = new ComposeView(context);
        // The inflater and container go unused. The key given here is the same one
        // ComposeContentLambda passes to traceEventStart, and true marks the lambda as tracked for
        // recomposition.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(62036088, true, new EditUniversalWearerProfileFragment.ComposeContentLambda(this)));
        return composeView;
    }

    /**
     * Intrinsics.throwUninitializedPropertyAccessException always throws, so the null return is
     * never reached. Callers get either a launcher or an exception.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher launcher = this.customerCareLauncher;
        if (launcher != null) {
            return launcher;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
            return null;
        }
    }

    /**
     * Root content of the ComposeView. It only applies the theme and hands the screen to
     * NavigationContentLambda.
     */
    static final class ComposeContentLambda extends Lambda implements Function2 {
        final EditUniversalWearerProfileFragment fragment;

        ComposeContentLambda(EditUniversalWearerProfileFragment fragment) {
            super(2);
            this.fragment = fragment;
        }

        public final void compose(Composer composer, int changed) {
            // Skips the group when the changed bits report no change (changed & 11 == 2) and the
            // composer allows skipping. For example, changed = 2 may skip, while changed = 0 gives
            // 0 & 11 = 0 and always composes.
            if (((changed & 11) != 2 || !composer.getSkipping())) {
                // Tracing calls come in pairs: when tracing is on, this start is matched by the
                // end after the body.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(62036088, changed, -1, "com.mirodor.app.ui.account.EditUniversalWearerProfileFragment.onCreateView.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:88)");
                }

                // composableLambda stores the nested lambda in the composer under its key, so
                // recompositions reuse the same instance.
                AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, 2068799267, true, new EditUniversalWearerProfileFragment.NavigationContentLambda(this.fragment)), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Skipping keeps the content emitted earlier unchanged.
                composer.skipToGroupEnd();
            }

        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Adapts the generic Function2 call by casting and unboxing its arguments. A second
            // argument that is not a Number throws ClassCastException.
            this.compose((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no state, so one shared instance serves every composition. It returns the
     * ActionGlobalCoppaCompliancy action built with false.
     */
    static final class CoppaComplianceDirectionsProvider extends Lambda implements Function0 {
        public static final EditUniversalWearerProfileFragment.CoppaComplianceDirectionsProvider INSTANCE = new EditUniversalWearerProfileFragment.CoppaComplianceDirectionsProvider();

        CoppaComplianceDirectionsProvider() {
            super(0);
        }

        @Override
        public final NavDirections invoke() {
            PairingFragmentDirections.ActionGlobalCoppaCompliancy action = EditUniversalWearerProfileFragmentDirections.actionWithFlag(false);
            return action;
        }
    }

    /**
     * Shared stateless instance that maps two strings to upgrade-plan directions.
     */
    static final class UpgradePlanDirectionsProvider extends Lambda<NavDirections> implements Function2<String, String, NavDirections> {
        public static final EditUniversalWearerProfileFragment.UpgradePlanDirectionsProvider INSTANCE = new EditUniversalWearerProfileFragment.UpgradePlanDirectionsProvider();

        UpgradePlanDirectionsProvider() {
            super(2);
        }

        @Override
        public final NavDirections invoke(String planId, String currentPlan) {
            NavOptions.Builder navOptionsBuilder = new NavOptions.Builder();
            navOptionsBuilder.setEnterAnim(R.anim.enter_from_right);
            navOptionsBuilder.setExitAnim(R.anim.exit_to_left);
            navOptionsBuilder.setPopEnterAnim(R.anim.enter_from_left);
            navOptionsBuilder.setPopExitAnim(R.anim.exit_to_right);
            // The first argument becomes the action's offer id and the second its current id.
            PairingFragmentDirections.ActionGlobalUpgradePlanFragment action = MirodorProfileFragmentDirections.getNavigationState();
            action.setOfferId(planId);
            action.setCurrentId(currentPlan);
            return action;
        }
    }

    /**
     * Shared stateless instance whose invoke returns the phone-number edit action.
     */
    static final class EditMirodorProfileDirectionsProvider extends Lambda implements Function0 {
        public static final EditUniversalWearerProfileFragment.EditMirodorProfileDirectionsProvider INSTANCE = new EditUniversalWearerProfileFragment.EditMirodorProfileDirectionsProvider();

        EditMirodorProfileDirectionsProvider() {
            super(0);
        }

        @Override
        public final NavDirections invoke() {
            // Always passes the fixed string "edit_mirodor_profile" as the route argument.
            EditUniversalWearerProfileFragmentDirections.ActionToEditPhoneNumberFragment action = EditUniversalWearerProfileFragmentDirections.actionEditPhoneNumber("edit_mirodor_profile");
            return action;
        }
    }

    /**
     * Runs when the composable reports a registration click. It opens the help launcher with the
     * Registration tag and throws if customerCareLauncher was never set.
     */
    static final class RegistrationClickHandler extends Lambda implements Function0 {
        final EditUniversalWearerProfileFragment fragment;

        RegistrationClickHandler(EditUniversalWearerProfileFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final void onRegistrationClicked() {
            this.fragment.getCustomerCareLauncher().open(HelpLauncher.HelpTag.Registration);
        }

        @Override
        public Object invoke() {
            this.onRegistrationClicked();
            return Unit.INSTANCE;
        }
    }

    /**
     * Reads the device id when navigation is requested, not when the screen is built, so it sees
     * the view model's latest value.
     */
    static final class EditProfileDirectionsProvider extends Lambda implements Function0 {
        final EditUniversalWearerProfileFragment fragment;

        EditProfileDirectionsProvider(EditUniversalWearerProfileFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final NavDirections invoke() {
            String deviceId = EditUniversalWearerProfileFragment.universalViewModelOf(this.fragment).getDeviceId();
            // A null device id throws NullPointerException here, so no action is built without
            // one.
            Intrinsics.checkNotNull(deviceId);
            EditUniversalWearerProfileFragmentDirections.ActionToEditKidProfilePictureFragment action = EditUniversalWearerProfileFragmentDirections.actionEditKidProfilePicture(deviceId);
            return action;
        }
    }

    /**
     * Gathers the screen's dependencies on each composition and passes them to
     * EditUniversalWearerProfile.
     */
    static final class NavigationContentLambda extends Lambda implements Function2 {
        final EditUniversalWearerProfileFragment fragment;

        NavigationContentLambda(EditUniversalWearerProfileFragment fragment) {
            super(2);
            this.fragment = fragment;
        }

        public final void compose(Composer composer, int changed) {
            // Uses the same skip test as ComposeContentLambda, keyed by this lambda's own
            // composable key.
            if (((changed & 11) != 2 || !composer.getSkipping())) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2068799267, changed, -1, "com.mirodor.app.ui.account.EditUniversalWearerProfileFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:89)");
                }

                UniversalWearerProfileViewModel universalViewModel = EditUniversalWearerProfileFragment.universalViewModelOf(this.fragment);
                EmergencyProfileViewModel emergencyViewModel = EditUniversalWearerProfileFragment.emergencyViewModelOf(this.fragment);
                // findNavController throws IllegalStateException when the fragment is not inside a
                // navigation host.
                NavController navController = FragmentKt.findNavController(this.fragment);
                // This producer and the registration handler capture the fragment and are created
                // anew on each composition, while the other three are shared singletons.
                Function0 editPictureDirections = new EditProfileDirectionsProvider(this.fragment);
                Function0 coppaDirections = EditUniversalWearerProfileFragment.CoppaComplianceDirectionsProvider.INSTANCE;
                Function2 upgradePlanDirections = EditUniversalWearerProfileFragment.UpgradePlanDirectionsProvider.INSTANCE;
                Function0 editMirodorProfileDirections = EditUniversalWearerProfileFragment.EditMirodorProfileDirectionsProvider.INSTANCE;
                EditUniversalWearerProfileFragmentKt.EditUniversalWearerProfile(universalViewModel, emergencyViewModel, navController, editPictureDirections, coppaDirections, upgradePlanDirections, editMirodorProfileDirections, new RegistrationClickHandler(this.fragment), composer, 1794632);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }

        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Casts and unboxes the generic arguments, just like ComposeContentLambda.invoke.
            this.compose((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's. Here the owner is the
     * fragment itself, so both sources are the same object.
     */
    static final class EmergencyViewModelFactoryProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;
        final Fragment fragment;

        public EmergencyViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }

            factory = this.fragment.getDefaultViewModelProviderFactory();
            return factory;
        }
    }

    /**
     * Uses the given extras producer first. It is null in this class, so the extras come from the
     * owner's defaults, or CreationExtras.Empty if the owner has none.
     */
    static final class EmergencyCreationExtrasProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;
        final Function0 extrasProducer;

        public EmergencyCreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras)producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }
    }

    /**
     * Reading the owner lazy here runs the owner producer once, and the result is then reused by
     * the other providers.
     */
    static final class EmergencyViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;

        public EmergencyViewModelStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Casts the producer's result, so a value that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    static final class EmergencyViewModelOwnerProvider extends Lambda implements Function0 {
        final Function0 ownerProducer;

        public EmergencyViewModelOwnerProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner)this.ownerProducer.invoke();
        }
    }

    /**
     * Returning this fragment scopes the emergency view model to the fragment itself rather than
     * to an activity or navigation graph.
     */
    static final class EmergencyFragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public EmergencyFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Mirrors EmergencyViewModelFactoryProvider for the universal view model, using that chain's
     * own owner lazy.
     */
    static final class UniversalViewModelFactoryProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;
        final Fragment fragment;

        public UniversalViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }

            factory = this.fragment.getDefaultViewModelProviderFactory();
            return factory;
        }
    }

    /**
     * Same fallback order as EmergencyCreationExtrasProvider: the producer's extras, then the
     * owner's defaults, then CreationExtras.Empty.
     */
    static final class UniversalCreationExtrasProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;
        final Function0 extrasProducer;

        public UniversalCreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras)producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }
    }

    /**
     * Returns the store of the universal chain's owner, which resolves to this fragment.
     */
    static final class UniversalViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy ownerLazy;

        public UniversalViewModelStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Applies the same cast as EmergencyViewModelOwnerProvider, to the universal chain's producer.
     */
    static final class UniversalViewModelOwnerProvider extends Lambda implements Function0 {
        final Function0 ownerProducer;

        public UniversalViewModelOwnerProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner)this.ownerProducer.invoke();
        }
    }

    /**
     * Supplies this fragment as the owner, which scopes the universal view model to it.
     */
    static final class UniversalFragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public UniversalFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }
}
