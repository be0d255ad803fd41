package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;

import f4.n_2;

import jy.c0_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

/**
 * On each composition this resolves the navigation controller and both view models, then passes
 * them to UniversalWearerProfile.
 */
final class NavigationContentLambda extends q_2 implements p_2 {
    final UniversalWearerProfileFragment fragment;

    NavigationContentLambda(UniversalWearerProfileFragment universalWearerProfileFragment) {
        super(2);
        this.fragment = universalWearerProfileFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((k_2) obj, ((Number) obj2).intValue());
        return c0_2.a;
    }

    public final void invoke(k_2 composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((i & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(1363428017, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:66)");
        }
        // These are read during composition, after attach. The view model lazies create their
        // instances on the first of these calls.
        n_2 navController = androidx.navigation.fragment.a_2.a(this.fragment);
        UniversalWearerProfileViewModel universalViewModel = UniversalWearerProfileFragment.getUniversalViewModel(this.fragment);
        MirodorOobeViewModel oobeViewModel = UniversalWearerProfileFragment.getOobeViewModel(this.fragment);
        UniversalWearerProfileFragment universalWearerProfileFragment = this.fragment;
        // The click lambda keeps only the fragment, so the launcher is read when the click
        // happens, not while composing.
        UniversalWearerProfileFragmentKt.UniversalWearerProfile(navController, oobeViewModel, universalViewModel, new RegistrationClickLambda(universalWearerProfileFragment), composer, 584);
        if (m_2.K()) {
            m_2.U();
        }
    }
}
