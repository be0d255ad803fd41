/*
 * Emits a single e0.i_2.c call. Its first argument is a DismissAndInvokeAction bound to model and
 * onDismiss, and its content comes from EmergencyProfileComposables.dismissButtonContent().
 */
package com.mirodor.app.ui.emergency_mode

internal class DismissDialogContent(
    private val model: EmergencyProfileViewModel,
    private val onDismiss: () -> Unit,
) : Function2<i0.i_2, Int, Unit> {
    override fun invoke(
        composer: i0.i_2,
        changed: Int,
    ) {
        // The infix calls run left to right, so this tests whether (changed and 0xb) equals 2. For
        // example, changed = 2 gives 2 xor 2 = 0, while changed = 3 gives 1, so the button is
        // emitted.
        if ((changed and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            e0.i_2.c(
                DismissAndInvokeAction(model, onDismiss),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                EmergencyProfileComposables.dismissButtonContent(),
                composer,
                0,
                0x1fe,
            )
        }
    }
}
