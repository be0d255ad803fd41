/*
 * Emits a single e0.i_2.c call that is wired to ResetAndRefreshAction, which sets dialogVisible to
 * false and then calls model.reload(). Its content comes from reloadButtonContent().
 */
package com.mirodor.app.ui.emergency_mode

internal class ProfileDialogContent(
    private val model: EmergencyProfileViewModel,
) : Function2<i0.i_2, Int, Unit> {
    override fun invoke(
        composer: i0.i_2,
        changed: Int,
    ) {
        // This is the same 0xb test as in the dismiss dialog content: skipping is possible only
        // when the masked bits equal exactly 2.
        if ((changed and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            e0.i_2.c(
                ResetAndRefreshAction(model),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                EmergencyProfileComposables.reloadButtonContent(),
                composer,
                0,
                0x1fe,
            )
        }
    }
}
