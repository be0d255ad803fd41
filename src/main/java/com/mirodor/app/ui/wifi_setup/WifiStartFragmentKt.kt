/*
 * Draws the Wi-Fi start screen from the LiveData of WifiStartFragmentViewModel and sends its taps
 * back to that ViewModel or to navigation. Each text, the icon state and the third-action flag are
 * read with observeAsState, so the layout recomposes whenever the ViewModel posts new values.
 * Until then it shows empty strings, the plain icon and no third action. Two callbacks end in the
 * ViewModel, which may set showNext; a launched effect collects showNext and leaves the screen,
 * while another callback navigates forward to the attestation screen.
 */
@file:JvmName("WifiStartFragmentKt")

package com.mirodor.app.ui.wifi_setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import com.mirodor.app.R
import components.RenderSimpleLayout

@Composable
fun WifiStartView(
    navController: NavController,
    viewModel: WifiStartFragmentViewModel,
) {
    // The effect restarts whenever the observed showNext value changes, and each run collects the
    // LiveData as a flow. asFlow emits nothing while showNext has never been set, so navigation
    // happens only after the ViewModel sets it, and the emitted value itself is never checked.
    LaunchedEffect(key1 = viewModel.showNext.observeAsState().value, block = {
        viewModel.showNext.asFlow()
            .collect {
                // Returns to galriVikManageFragment when it is on the back stack; otherwise
                // pops this screen itself, inclusive.
                if (!navController.popBackStack(R.id.galriVikManageFragment, false)) {
                    navController.popBackStack(R.id.wifiStartFragment, true)
                }
            }
    })
    RenderSimpleLayout(
        {
            Row(
                modifier = Modifier.padding(top = 48.dp, bottom = 48.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pairing_device),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 70.dp)
                )
                Image(
                    painter = painterResource(
                        id = if (viewModel.isError.observeAsState(false).value) {
                            R.drawable.ic_wifi_error_icon
                        } else {
                            R.drawable.ic_wifi_icon
                        }
                    ),
                    contentDescription = null
                )
            }
        },
        viewModel.description.observeAsState("").value,
        {
            Text(
                text = viewModel.title.observeAsState("").value,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        },
        true,
        true,
        viewModel.primaryButtonText.observeAsState("").value,
        viewModel.secondaryButtonText.observeAsState("").value,
        { viewModel.onContinueClicked() },
        {
            // trustedPlaceId and homePlace are read at tap time, so a tap before the ViewModel's
            // background load finishes passes homePlace as its default false.
            val wifiStartDirections = WifiStartFragmentDirections
                .actionWifiStartFragmentToTrustedPlaceAttestationFragment2(
                    viewModel.trustedPlaceId,
                    viewModel.homePlace
                )
            navController.navigate(wifiStartDirections)
        },
        viewModel.showCta3.observeAsState(false).value,
        false,
        false,
        help = viewModel.helpText.observeAsState().value
    ) {
        viewModel.cta3Clicked()
    }
}
