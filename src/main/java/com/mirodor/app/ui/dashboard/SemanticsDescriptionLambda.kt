/*
 * Sets the held description as the contentDescription of whatever semantics receiver it is invoked
 * on, with every call writing the same text.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import androidx.compose.ui.semantics.contentDescription

/**
 * Writes the given text into the node's semantics.
 */
internal class SemanticsDescriptionLambda(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = description
    }
}
