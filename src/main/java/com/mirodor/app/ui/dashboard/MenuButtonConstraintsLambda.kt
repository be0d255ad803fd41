package com.mirodor.app.ui.dashboard

import r2.e0_2

/**
 * Constrains the menu icon to all edges of its parent.
 */
internal object MenuButtonConstraintsLambda : (r2.e_2) -> Unit {
    override fun invoke(constrainAs: r2.e_2) {
        // The icon is linked to all four parent edges with zero margins, which centres it in the
        // box.
        e0_2.b(constrainAs.e(), constrainAs.d().d(), 0.0f, 0.0f, 6, null)
        e0_2.b(constrainAs.c(), constrainAs.d().c(), 0.0f, 0.0f, 6, null)
        r2.w_2.b(constrainAs.a(), constrainAs.d().b(), 0.0f, 0.0f, 6, null)
        r2.w_2.b(constrainAs.f(), constrainAs.d().e(), 0.0f, 0.0f, 6, null)
    }
}
