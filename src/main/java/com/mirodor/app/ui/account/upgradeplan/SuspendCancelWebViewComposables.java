/*
 * Holds two composable lambdas, built once at class initialisation by c_2.c around
 * PlaceholderComposable and BackIconComposable, using the same keys each passes to m_2.V.
 */
package com.mirodor.app.ui.account.upgradeplan;

import jy.c0_2;

import r0.k_2;

import vy.p_2;

import y0.c_2;

public final class SuspendCancelWebViewComposables {

    public static final SuspendCancelWebViewComposables INSTANCE = new SuspendCancelWebViewComposables();

    /**
     * Public and non-final, so any assignment changes what the getters return afterwards.
     */
    public static p_2<k_2, Integer, c0_2> placeholderLambda =
            (p_2<k_2, Integer, c0_2>) (p_2) c_2.c(-1735712597, false, PlaceholderComposable.INSTANCE);

    public static p_2<k_2, Integer, c0_2> backIconLambda =
            (p_2<k_2, Integer, c0_2>) (p_2) c_2.c(992468042, false, BackIconComposable.INSTANCE);

    public final p_2<k_2, Integer, c0_2> getPlaceholderLambda() {
        return placeholderLambda;
    }

    public final p_2<k_2, Integer, c0_2> getBackIconLambda() {
        return backIconLambda;
    }

}
