/*
 * Calls model.reload() on each invocation and leaves dialogVisible untouched.
 */
package com.mirodor.app.ui.emergency_mode

internal class RetryAction(
    private val model: EmergencyProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.reload()
    }
}
