package com.mirodor.app.ui.wifi_setup;

import android.view.View;

import databinding.FragmentHomeWifiHealthCheckBinding;

import wy.p_2;

// Creates the fragment's view binding from its root view.
final class BindingFactoryFunction extends wy.m_2 implements vy.l_2<View, FragmentHomeWifiHealthCheckBinding> {

    /**
     * Single shared instance. It holds no per-fragment state, so it can be reused.
     */
    public static final BindingFactoryFunction bindingFunction = new BindingFactoryFunction();

    BindingFactoryFunction() {
        super(1, FragmentHomeWifiHealthCheckBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentHomeWifiHealthCheckBinding;", 0);
    }

    @Override
    public final FragmentHomeWifiHealthCheckBinding invoke(View view) {
        p_2.j(view, "p0");
        // Binds to the already inflated root view instead of inflating a new one.
        return FragmentHomeWifiHealthCheckBinding.bind(view);
    }
}
