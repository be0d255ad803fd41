/*
 * Suspends while collecting model.profileName as a flow, and forwards each non-blank name to
 * onName.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.lifecycle.asFlow

internal suspend fun ProfileNameCollector(
    model: EmergencyProfileViewModel,
    onName: (String) -> Unit,
) {
    model.profileName.asFlow().collect(NonBlankStringCollector(onName))
}
