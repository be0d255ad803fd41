/*
 * Delegates each invocation to model.refresh() and does nothing else.
 */
package com.mirodor.app.ui.emergency_mode

internal class RefreshAction(
    private val model: EmergencyProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.refresh()
    }
}
