package com.mirodor.app.ui.onboarding.retailer;

import b0.j_2;

import d1.b_2;

import jy.Unit;

import r0.i1_2;
import r0.k_2;
import r0.o2_2;
import r0.t1_2;

import vy.Function0;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Top bar body: a column holding a box with the back button, followed by a full-width column with
 * the logo.
 */
final class TopAppBarContent extends Lambda implements vy.q_2 {
    final d1.g_2 modifier;
    final f4.n_2 navController;

    TopAppBarContent(d1.g_2 modifier, f4.n_2 navController) {
        super(3);
        this.modifier = modifier;
        this.navController = navController;
    }

    @Override
    public Object C0(Object rowScope, Object composer, Object changed) {
        content((b0.r0_2) rowScope, (k_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void content(b0.r0_2 TopAppBar, k_2 composer, int changed) {
        Intrinsics.j(TopAppBar, "$this$TopAppBar");
        // Same bypass test as ScreenContent: exactly bit 4 of the 0x51 bits, plus composer.j().
        if ((changed & 0x51) == 16 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(-683314064, changed, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen.<anonymous>.<anonymous>.<anonymous> (TileRedirectFragment.kt:133)");
            }
            d1.g_2 rowModifier = this.modifier;
            f4.n_2 controller = this.navController;
            // Each node below follows the same sequence: y(), E(), H() with its factory when g()
            // is true or r() otherwise, the two o2_2.c updates, content, then closers. Adding or
            // removing a node means adding or removing its closers.
            composer.y(-483455358);
            d1.g_2.a_2 companion = d1.g_2.c0_3;
            b0.f_2 arrangement = b0.f_2.a;
            b0.f_2.l_2 top = arrangement.g();
            b_2.a_2 alignment = b_2.a;
            v1.e0_2 columnPolicy = b0.n_2.a(top, alignment.k(), composer, 0);
            composer.y(-1323940314);
            r0.u_2 columnLocals = composer.p();
            x1.g_2.a_2 node = x1.g_2.p0;
            Function0<x1.g_2> columnFactory = node.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, Unit> columnContent = v1.v_2.b(companion);
            // When k() is not an r0.e_2, r0.h_2.c() is called before the node is emitted.
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(columnFactory);
            } else {
                composer.r();
            }
            k_2 columnUpdater = o2_2.a(composer);
            o2_2.c(columnUpdater, columnPolicy, node.d());
            o2_2.c(columnUpdater, columnLocals, node.f());
            columnContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            b0.p_2 columnScope = b0.p_2.a;
            // The box holding the back button gets the size value 32.
            d1.g_2 boxModifier = androidx.compose.foundation.layout.g_2.i(companion, p2.g_2.f(32));
            composer.y(733328855);
            v1.e0_2 boxPolicy = b0.h_2.h(alignment.o(), false, composer, 0);
            composer.y(-1323940314);
            r0.u_2 boxLocals = composer.p();
            Function0<x1.g_2> boxFactory = node.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, Unit> boxContent = v1.v_2.b(boxModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(boxFactory);
            } else {
                composer.r();
            }
            k_2 boxUpdater = o2_2.a(composer);
            o2_2.c(boxUpdater, boxPolicy, node.d());
            o2_2.c(boxUpdater, boxLocals, node.f());
            boxContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            j_2 boxScope = j_2.a;
            b_2.c_2 centerVertically = alignment.i();
            composer.y(693286680);
            v1.e0_2 rowPolicy = b0.q0_2.a(arrangement.f(), centerVertically, composer, 48);
            composer.y(-1323940314);
            r0.u_2 rowLocals = composer.p();
            Function0<x1.g_2> rowFactory = node.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, Unit> rowContent = v1.v_2.b(rowModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(rowFactory);
            } else {
                composer.r();
            }
            k_2 rowUpdater = o2_2.a(composer);
            o2_2.c(rowUpdater, rowPolicy, node.d());
            o2_2.c(rowUpdater, rowLocals, node.f());
            rowContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            b0.s0_2 rowScope = b0.s0_2.a;
            r0.t_2.a(new i1_2[]{l0.y_2.a().c(l0.x_2.a.c(composer, l0.x_2.b))},
                    (vy.Function2) y0.c_2.b(composer, -1379098608, true, new NavigateBackButton(controller)),
                    composer, 56);
            // Closes the row and its groups before the logo column starts.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            d1.g_2 logoModifier = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
            b_2.b_3 centerHorizontally = alignment.g();
            composer.y(-483455358);
            v1.e0_2 logoPolicy = b0.n_2.a(arrangement.g(), centerHorizontally, composer, 48);
            composer.y(-1323940314);
            r0.u_2 logoLocals = composer.p();
            Function0<x1.g_2> logoFactory = node.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, Unit> logoContent = v1.v_2.b(logoModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(logoFactory);
            } else {
                composer.r();
            }
            k_2 logoUpdater = o2_2.a(composer);
            o2_2.c(logoUpdater, logoPolicy, node.d());
            o2_2.c(logoUpdater, logoLocals, node.f());
            logoContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            // "Tile Logo" is the content description for the drawable.
            x.z_2.a(a2.e_2.d(com.mirodor.app.R.drawable.tile_logo, composer, 0), "Tile Logo", null, alignment.e(),
                    null, 0.0F, null, composer, 3128, 116);
            // These three blocks of four closers unwind the logo column, the box and the outer
            // column, in that order.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }
}
