package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;

/**
 * Wifi fence step. Exit tries galriVikManageFragment first, then either stores a result or
 * falls back to wifiStartFragment.
 */
public final class WifiFenceFragment extends HiltWifiFenceFragment {
    private final f4.h_2 navArgs;
    private final jy.h_2 viewModel;

    public WifiFenceFragment() {
        WifiFenceFragmentProvider fragmentProvider = new WifiFenceFragmentProvider(this);
        // The owner is this fragment itself, so WifiFenceViewModel lives in this fragment's own
        // store rather than a nav graph's.
        jy.h_2 owner = jy.i_2.a(jy.l_2.NONE, new WifiFenceOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, wy.i0_2.b(WifiFenceViewModel.class), new WifiFenceViewModelStoreProvider(owner),
                new WifiFenceCreationExtrasProvider(null, owner), new WifiFenceViewModelFactoryProvider(this, owner));
        // Reading navArgs throws IllegalStateException when the fragment has no arguments.
        this.navArgs = new f4.h_2<>(wy.i0_2.b(WifiFenceFragmentArgs.class), new WifiFenceArgumentsProvider(this));
    }

    // Accessors used by the Compose lambdas.
    public static final WifiFenceViewModel getViewModelFor(WifiFenceFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void exitFence(WifiFenceFragment fragment, boolean backPressed) {
        fragment.handleExit(backPressed);
    }

    private final WifiFenceFragmentArgs getNavArgs() {
        return (WifiFenceFragmentArgs)this.navArgs.getValue();
    }

    private final WifiFenceViewModel getViewModel() {
        return (WifiFenceViewModel)this.viewModel.getValue();
    }

    /**
     * Everything below runs only when g0 with galriVikManageFragment and false returns false.
     */
    private final void handleExit(boolean backPressed) {
        if (!FragmentKt.findNavController(this).g0(R.id.galriVikManageFragment, false)) {
            // Only a non-back exit stores the result. Back goes straight to the wifiStartFragment
            // fallback.
            if (!backPressed) {
                try {
                    FragmentActivity activity = this.requireActivity();
                    wy.p_2.i(activity, "requireActivity()");
                    // Passes "wifi_fence_result" = TRUE via the mirodorSetupManagerFragment entry
                    // and returns with no further navigation.
                    f4.d0_2.b(activity, R.id.nav_host_fragment).A(R.id.mirodorSetupManagerFragment).h().k("wifi_fence_result", Boolean.TRUE);
                    return;
                } catch (Exception e) {
                    // Any exception is logged and falls through to the wifiStartFragment fallback.
                    k10.a_2.a.c(e.toString());
                }
            }

            FragmentKt.findNavController(this).g0(R.id.wifiStartFragment, true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        wy.p_2.j(layoutInflater, "inflater");
        // Runs on every view creation, before the ComposeView exists, so the first composition
        // sees an initialized view model.
        this.getViewModel().initialize(this.getNavArgs().getTpId(), this.getNavArgs().getFromFlow());
        Context context = this.requireContext();
        wy.p_2.i(context, "requireContext()");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);

        final class WifiFenceContentLambda extends wy.q_2 implements vy.p_2 {
            WifiFenceContentLambda() {
                super(2);
            }

            public final void invoke(r0.k_2 composer, int changed) {
                if ((changed & 11) == 2 && composer.j()) {
                    composer.J();
                } else {
                    if (r0.m_2.K()) {
                        r0.m_2.V(-167884194, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiFenceFragment.onCreateView.<anonymous>.<anonymous> (WifiFenceFragment.kt:53)");
                    }

                    AppThemeKt.AppTheme((vy.p_2) y0.c_2.b(composer, -1048941293, true, new WifiFenceScreenLambda(WifiFenceFragment.this)), composer, 6);
                    if (r0.m_2.K()) {
                        r0.m_2.U();
                    }

                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                this.invoke((r0.k_2) obj, ((Number) obj2).intValue());
                return jy.c0_2.a;
            }
        }

        // -167884194 must match the key WifiFenceContentLambda passes to r0.m_2.V.
        composeView.setContent((vy.p_2) y0.c_2.c(-167884194, true, new WifiFenceContentLambda()));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        wy.p_2.j(view, "view");
        super.onViewCreated(view, bundle);
        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        wy.p_2.i(viewLifecycleOwner, "viewLifecycleOwner");
        // Registered unconditionally, unlike WifiErrorFragment. Back passes backPressed true, so
        // it never stores the result.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                WifiFenceFragment.exitFence(WifiFenceFragment.this, true);
            }
        });
    }

}
