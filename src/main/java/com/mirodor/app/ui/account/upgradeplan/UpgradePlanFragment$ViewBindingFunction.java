package com.mirodor.app.ui.account.upgradeplan;

import android.view.View;

import databinding.UpgradePlanFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import wy.m_2;

final class UpgradePlanFragment$ViewBindingFunction extends m_2 implements Function1<View, UpgradePlanFragmentBinding> {
    public static final UpgradePlanFragment$ViewBindingFunction INSTANCE = new UpgradePlanFragment$ViewBindingFunction();

    UpgradePlanFragment$ViewBindingFunction() {
        super(1, UpgradePlanFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/UpgradePlanFragmentBinding;", 0);
    }

    @Override
    public final UpgradePlanFragmentBinding invoke(View p02) {
        Intrinsics.j(p02, "p0");
        return UpgradePlanFragmentBinding.bind(p02);
    }
}
