package com.mirodor.app.ui.dashboard

import b2.u_2

/**
 * Writes the given text into the node's semantics.
 */
internal class SemanticsDescriptionLambda(
    private val description: String,
) : (b2.w_2) -> Unit {
    override fun invoke(semantics: b2.w_2) {
        // Every node gets the same description, the one fixed when this lambda was constructed.
        u_2.O(semantics, description)
    }
}
