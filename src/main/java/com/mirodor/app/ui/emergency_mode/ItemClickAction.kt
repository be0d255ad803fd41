/*
 * Forwards each invocation, unchanged, to the stored onClick callback.
 */
package com.mirodor.app.ui.emergency_mode

internal class ItemClickAction(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
