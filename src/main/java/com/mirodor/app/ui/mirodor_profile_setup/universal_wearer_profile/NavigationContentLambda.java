/*
 * Composable body that gathers the NavController and both ViewModels from the fragment and renders
 * UniversalWearerProfile with a registration-help click handler. The fragment's themed content
 * lambda wraps it with composableLambda, and reading the ViewModels here is what first triggers
 * their lazies.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;

import androidx.navigation.NavController;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class NavigationContentLambda extends Lambda implements Function2 {
    final UniversalWearerProfileFragment fragment;

    NavigationContentLambda(UniversalWearerProfileFragment universalWearerProfileFragment) {
        super(2);
        this.fragment = universalWearerProfileFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridges the generic Function2 entry point to the typed overload by unboxing the change
        // flags.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This trace key equals the key that UniversalWearerProfileFragment passes to
            // composableLambda for this lambda.
            ComposerKt.traceEventStart(1363428017, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:66)");
        }
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this.fragment);
        // The first call creates the ViewModel through the fragment's lazy; later recompositions
        // get the same cached instance.
        UniversalWearerProfileViewModel universalViewModel = UniversalWearerProfileFragment.getUniversalViewModel(this.fragment);
        MirodorOobeViewModel oobeViewModel = UniversalWearerProfileFragment.getOobeViewModel(this.fragment);
        UniversalWearerProfileFragment universalWearerProfileFragment = this.fragment;
        // A new RegistrationClickLambda is built on each recomposition; it reads
        // customerCareLauncher only when clicked, so the launcher need not be set before
        // composition.
        UniversalWearerProfileFragmentKt.UniversalWearerProfile(navController, oobeViewModel, universalViewModel, new RegistrationClickLambda(universalWearerProfileFragment), composer, 584);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
