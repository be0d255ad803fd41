/*
 * Only sets model.dialogVisible to false; unlike ResetAndRefreshAction, it does not call reload().
 */
package com.mirodor.app.ui.emergency_mode

internal class ResetLoadingAction(
    private val model: EmergencyProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.dialogVisible.value = false
    }
}
