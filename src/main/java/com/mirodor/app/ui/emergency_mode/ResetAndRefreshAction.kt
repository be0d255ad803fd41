/*
 * Sets dialogVisible to false before calling model.reload(), so the dialog is hidden before the
 * reload starts.
 */
package com.mirodor.app.ui.emergency_mode

internal class ResetAndRefreshAction(
    private val model: EmergencyProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.dialogVisible.value = false
        model.reload()
    }
}
