/*
 * Hides the model's dialog by setting dialogVisible to false, and only after that runs the
 * caller's onDismiss callback.
 */
package com.mirodor.app.ui.emergency_mode

internal class DismissAndInvokeAction(
    private val model: EmergencyProfileViewModel,
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        model.dialogVisible.value = false
        onDismiss()
    }
}
