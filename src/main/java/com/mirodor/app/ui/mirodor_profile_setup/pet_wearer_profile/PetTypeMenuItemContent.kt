/*
 * Draws one pet type as a Text of its displayName, shaped to fit a menu item's row content.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.mirodor.app.backend.servermodels.PetType

@Composable
fun PetTypeMenuItemContent(petType: PetType, scope: RowScope) {
    Text(petType.displayName)
}
