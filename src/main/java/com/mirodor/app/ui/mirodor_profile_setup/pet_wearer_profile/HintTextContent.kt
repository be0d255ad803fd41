/*
 * Shows the R.string.choose text as a hint, or an empty Text while showHint is true, so the Text
 * stays in place either way.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.mirodor.app.R

@Composable
fun HintTextContent(showHint: MutableState<Boolean>) {
    Text(if (showHint.value) "" else stringResource(R.string.choose))
}
