package com.mirodor.app.ui.onboarding.retailer;

import android.view.View;

import com.mirodor.app.databinding.FragmentActivatingBinding;

import vy.l_2;

import wy.m_2;

/**
 * Stateless, so one shared INSTANCE serves every fragment. It binds the view inflated from
 * R.layout.fragment_activating.
 */
final class ActivatingServiceFragment$BindingFunction extends m_2 implements l_2<View, FragmentActivatingBinding> {
    public static final ActivatingServiceFragment$BindingFunction INSTANCE = new ActivatingServiceFragment$BindingFunction();

    ActivatingServiceFragment$BindingFunction() {
        super(1, FragmentActivatingBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentActivatingBinding;", 0);
    }

    @Override
    public final FragmentActivatingBinding invoke(View p0) {
        wy.p_2.j(p0, "p0");
        return FragmentActivatingBinding.bind(p0);
    }
}
