package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.t0_2;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;

import jy.c0_2;

import messaging.HelpLauncher;

import wy.i0_2;
import wy.p_2;
import wy.q_2;

/**
 * Compose-hosted screen. The OOBE view model is shared across the OOBE navigation graph, while the
 * universal view model is scoped to this fragment alone.
 */
public final class UniversalWearerProfileFragment extends HiltFragmentBase {
    public HelpLauncher customerCareLauncher;
    private final jy.h_2 oobeViewModelLazy;
    private final jy.h_2 universalViewModelLazy;

    public UniversalWearerProfileFragment() {
        jy.h_2 backStackEntryLazy;
        // The back stack entry is looked up on first use, not here, because the constructor runs
        // before the fragment has a navigation host.
        backStackEntryLazy = jy.i_2.b(new NavGraphIdLazyInitializer(this, R.id.oobe_navigation_graph));
        final vy.a_2 extrasProducer = null;
        // The store comes from the graph's back stack entry, so every fragment in that graph gets
        // the same OOBE view model instance.
        this.oobeViewModelLazy = t0_2.b(this, i0_2.b(MirodorOobeViewModel.class), new BackStackViewModelStoreProvider(backStackEntryLazy, null), new ActivityViewModelFactoryProvider(this, backStackEntryLazy, null));
        final SelfFragmentProvider selfFragmentProvider = new SelfFragmentProvider(this);
        final jy.h_2 ownerLazy = jy.i_2.a(jy.l_2.NONE, new OwnerStoreProvider(selfFragmentProvider));
        // This one is stored on the fragment itself and goes away with it. No extras producer is
        // passed, so the owner's default extras are used.
        this.universalViewModelLazy = t0_2.c(this, i0_2.b(UniversalWearerProfileViewModel.class), new OwnerViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(extrasProducer, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    public static final MirodorOobeViewModel getOobeViewModel(UniversalWearerProfileFragment fragment) {
        return fragment.oobeViewModel();
    }

    public static final UniversalWearerProfileViewModel getUniversalViewModel(UniversalWearerProfileFragment fragment) {
        return fragment.universalViewModel();
    }

    private final MirodorOobeViewModel oobeViewModel() {
        return (MirodorOobeViewModel) this.oobeViewModelLazy.getValue();
    }

    private final UniversalWearerProfileViewModel universalViewModel() {
        return (UniversalWearerProfileViewModel) this.universalViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p_2.j(inflater, "inflater");
        Context requireContext = requireContext();
        p_2.i(requireContext, "requireContext()");
        ComposeView composeView = new ComposeView(requireContext, null, 0, 6, null);
        final class ThemedContentLambda extends q_2 implements vy.p_2 {
            ThemedContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((r0.k_2) obj, ((Number) obj2).intValue());
                return c0_2.a;
            }

            public final void invoke(r0.k_2 composer, int i) {
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((i & 11) == 2 && composer.j()) {
                    composer.J();
                    return;
                }
                if (r0.m_2.K()) {
                    r0.m_2.V(273168710, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment.onCreateView.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:65)");
                }
                AppThemeKt.AppTheme((vy.p_2) y0.c_2.b(composer, 1363428017, true, new NavigationContentLambda(UniversalWearerProfileFragment.this)), composer, 6);
                if (r0.m_2.K()) {
                    r0.m_2.U();
                }
            }
        }
        // The content is NavigationContentLambda wrapped in AppTheme.
        composeView.setContent((vy.p_2) y0.c_2.c(273168710, true, new ThemedContentLambda()));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        p_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * RegistrationClickLambda calls this when clicked, so the launcher must be set before the help
     * action can run.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        p_2.B("customerCareLauncher");
        return null;
    }
}
