/*
 * Renders the Wi-Fi fence sensitivity screen in Compose and keeps it driven entirely by LiveData
 * from WifiFenceViewModel. Two effects collect the error and warning streams: an error leaves the
 * screen through handleExit, and a warning gives a haptic pulse. An optional alert dialog sits
 * above BaseCommonView in a Box. The icon, slider, helper text and titles are read from view model
 * state, and slider moves and button taps go back to the view model.
 */
@file:JvmName("WifiFenceFragmentKt")

package com.mirodor.app.ui.wifi_setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import app.ui.base.BaseCommonView

@Composable
fun WifiFenceView(
    viewModel: WifiFenceViewModel,
    handleExit: () -> Unit
) {
    // The haptic handle is read here, during composition, because a composition local cannot be
    // read inside the coroutine that uses it below.
    val haptic = LocalHapticFeedback.current

    // Every value the error LiveData emits as a flow calls handleExit; the collection runs in the
    // effect's coroutine and stops when this view leaves composition.
    LaunchedEffect(viewModel.getShowError().observeAsState()) {
        viewModel.getShowError().asFlow().collect {
            handleExit()
        }
    }

    // Each warning emission triggers a long-press haptic pulse
    LaunchedEffect(viewModel.getShowWarning().observeAsState()) {
        // Only the emission is used; its value is ignored.
        viewModel.getShowWarning().asFlow().collect {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    Box {
        // The dialog shows only while showAlert holds true, with false used before the first
        // value; dismissing clears the flag, and confirming clears it and then exits.
        if (viewModel.showAlert.observeAsState(false).value) {
            AlertDialog(
                onDismissRequest = {
                    viewModel.showAlert.value = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            viewModel.showAlert.value = false
                            handleExit()
                        }
                    ) {
                        Text(text = "")
                    }
                },
                title = {
                    Text(text = "")
                },
                text = {
                    Text(text = "")
                }
            )
        }

        // Title and subtitle come from the view model, and both button taps are forwarded to it.
        // Both disabled flags read canSave, so the two buttons change state together.
        BaseCommonView(
            topIcon = {
                val imageResource = when (viewModel.getSensitivityLevel().observeAsState().value) {
                    // HIGH sensitivity maps to the small-range icon and MEDIUM to the medium one;
                    // LOW and a not-yet-emitted null share the large-range icon.
                    TrustedPlaceEntity.AssociatedApSensitivity.HIGH -> R.drawable.ic_wifi_fence_small_range
                    TrustedPlaceEntity.AssociatedApSensitivity.MEDIUM -> R.drawable.ic_wifi_fence_medium_range
                    TrustedPlaceEntity.AssociatedApSensitivity.LOW, null -> R.drawable.ic_wifi_fence_large_range
                }
                Image(
                    painter = painterResource(id = imageResource),
                    contentDescription = null
                )
            },
            heading = stringResource(R.string.wifi_fence_heading),
            content = {
                Column {
                    // The two labels sit over the two ends of the slider.
                    Row {
                        Text(
                            text = stringResource(R.string.wifi_fence_range_small),
                            modifier = Modifier.weight(0.5f).padding(start = 24.dp),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        )
                        // Each of the three children has weight 0.5, so each gets a third of the
                        // row width after the padding of the two labels.
                        Spacer(modifier = Modifier.weight(0.5f))
                        Text(
                            text = stringResource(R.string.wifi_fence_range_large),
                            modifier = Modifier.weight(0.5f).padding(end = 24.dp),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The slider is controlled: it shows only what sensitivitySlider holds,
                    // starting at 0, so the thumb moves only after setSliderValue leads the view
                    // model to update that value.
                    val value = viewModel.sensitivitySlider.observeAsState(0f).value
                    // A range of 0 to 2 with one step gives three stops, 0, 1 and 2. The slider
                    // stays disabled until getLoading emits false, because true is used before its
                    // first value.
                    Slider(
                        value = value,
                        onValueChange = {
                            viewModel.setSliderValue(it)
                        },
                        modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                        enabled = !viewModel.getLoading().observeAsState(true).value,
                        valueRange = 0f..2f,
                        steps = 1,
                        colors = SliderDefaults.colors(
                            activeTrackColor = Color.Blue,
                            inactiveTrackColor = colorResource(R.color.slider_inactive_track_color),
                            activeTickColor = colorResource(R.color.slider_tick_color),
                            inactiveTickColor = colorResource(R.color.slider_tick_color)
                        )
                    )
                    // The helper line below the slider shows whatever text getHelper last emitted.
                    Text(
                        text = viewModel.getHelper().observeAsState("").value,
                        modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            },
            cta1Visible = true,
            cta2Visible = true,
            title = viewModel.getTitle().observeAsState(initial = "").value,
            subtitle = viewModel.getSubtitle().observeAsState(initial = "").value,
            onCta1Click = { viewModel.onCta1Clicked() },
            onCta2Click = { viewModel.onCta2Clicked() },
            ctasDisabled = viewModel.canSave.observeAsState(initial = false).value,
            cta2Disabled = viewModel.canSave.observeAsState(initial = false).value,
            showProgress = false,
            onBack = null
        )
    }
}
