package com.mirodor.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable

import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Constrains the menu icon to all edges of its parent.
 */
internal object MenuButtonConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The icon is linked to all four parent edges with zero margins, which centres it in the
        // box.
        VerticalAnchorable.b(constrainAs.e(), constrainAs.d().d(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.b(constrainAs.c(), constrainAs.d().c(), 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.b(constrainAs.a(), constrainAs.d().b(), 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.b(constrainAs.f(), constrainAs.d().e(), 0.0f, 0.0f, 6, null)
    }
}
