/*
 * Shows a Wi-Fi setup precheck screen with two status rows, one for whether the phone is at the
 * place and one for whether setup is complete, plus an error dialog. The view model supplies
 * LiveData for both flags, the place name and an error message. Two effects combine the flags into
 * one local state, which enables the Next button only when both are true. Next navigates to Wi-Fi
 * selection. Back, cancel and dismissing the error first optionally save the check time, then
 * leave the flow.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import app.ui.base.BaseCommonView
import com.mirodor.app.R
import com.mirodor.app.ui.AppThemeTokens

/**
 * When saveCheckTime is true, every exit path through onBack or onDismissError records the last
 * Wi-Fi check time before navigating. Next skips that step.
 */
@Composable
fun WifiIntroCheckView(
    navController: NavController,
    viewModel: WifiIntroCheckViewModel,
    saveCheckTime: Boolean
) {
    // Controla se o botão seguinte está habilitado
    val preBtFlowSet = remember { mutableStateOf(false) }
    // This LiveData is both read and written here. Writing null from onDismissError closes the
    // dialog, because the dialog is shown only while the observed value is non-blank.
    val errorLiveData = viewModel.errorMessage

    // Atualiza preBtFlowSet quando o status da configuração muda
    val setupState = viewModel.isSetupComplete.observeAsState(initial = false)
    // Restarts whenever the observed value changes, cancelling the previous collector. asFlow
    // emits the current value first, so preBtFlowSet is recomputed at once. It is true only once
    // setup is complete and the phone is at the place.
    LaunchedEffect(setupState.value) {
        viewModel.isSetupComplete.asFlow().collect { isComplete ->
            preBtFlowSet.value = isComplete && viewModel.isInTrustedPlace.value == true
        }
    }

    // Atualiza preBtFlowSet quando o local confiável muda
    val trustedState = viewModel.isInTrustedPlace.observeAsState(initial = false)
    // Mirrors the setup effect with the roles swapped. Each collector reads the other flag's
    // current value, so both effects compute the same combined result. For example, trusted true
    // with setup still false sets the flag to false.
    LaunchedEffect(trustedState.value) {
        viewModel.isInTrustedPlace.asFlow().collect { isTrusted ->
            preBtFlowSet.value = isTrusted && viewModel.isSetupComplete.value == true
        }
    }

    // Exibe o erro, se houver
    val snackbarError = errorLiveData.observeAsState()
    // The fallback text is shown only until placeName first emits. It fills the format argument of
    // the location status string further down.
    val currentPlaceName = viewModel.placeName.observeAsState(initial = "in a trusted place")


    // Callbacks
    fun onDismissError() {
        // Clearing the error first means that if navigation leaves this screen in place, the
        // dialog does not reappear on the next recomposition.
        errorLiveData.value = null
        // The time is saved before popping, while the view model is still reachable from this
        // composition.
        if (saveCheckTime) viewModel.saveLastWifiCheckTime()
        // popBackStack returns false when galriVikManageFragment is not on the back stack. In
        // that case this falls back to removing wifiStartFragment and everything above it
        // (inclusive = true).
        if (!navController.popBackStack(R.id.galriVikManageFragment, false)) {
            navController.popBackStack(R.id.wifiStartFragment, true)
        }
    }

    // Uses the same save-then-pop sequence as onDismissError but leaves any pending error
    // untouched. The cancel button below is wired to this method.
    fun onBack() {
        if (saveCheckTime) viewModel.saveLastWifiCheckTime()
        if (!navController.popBackStack(R.id.galriVikManageFragment, false)) {
            navController.popBackStack(R.id.wifiStartFragment, true)
        }
    }

    fun checkGalriVik() {
        // Passes the view model's trackedDeviceId as the navigation argument, so the selection
        // screen works on the same device. Nothing is saved here, unlike the exit paths.
        val action = WifiIntroCheckFragmentDirections.actionToWifiSelection(viewModel.trackedDeviceId)
        navController.navigate(action)
    }

    // UI
    Box(contentAlignment = Alignment.TopStart) {
        // A null, empty or whitespace-only message shows no dialog. Only text with a non-blank
        // character opens it.
        if (snackbarError.value?.isNotBlank() == true) {
            AlertDialog(
                onDismissRequest = { onDismissError() },
                confirmButton = {
                    TextButton(onClick = { onDismissError() }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_nav_check),
                            contentDescription = null,
                            tint = MaterialTheme.colors.primary
                        )
                    }
                },
                text = {
                    Text(text = errorLiveData.value ?: "", fontSize = 14.sp)
                }
            )
        }

        // BaseCommonView gets the content and button setup. Its cancel slot, labelled with the
        // check-location text, runs onBack. Its next slot runs checkGalriVik and is enabled only
        // by the combined flag.
        BaseCommonView(
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_app_icon),
                    contentDescription = null
                )
            },
            contentView = {
                Column(modifier = Modifier.padding(start = 8.dp, end = 8.dp)) {
                    Text(
                        text = stringResource(R.string.text_wifiintrocheck_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp, bottom = 16.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppThemeTokens.INSTANCE.fontFamily,
                        textAlign = TextAlign.Center
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Trusted true shows the check icon tinted with the primary colour. False
                        // shows the close icon tinted with the error colour. Until
                        // isInTrustedPlace emits, the initial false shows the close state.
                        val checkDrawable = if (trustedState.value) {
                            R.drawable.ic_nav_check
                        } else {
                            R.drawable.ic_nav_close
                        }
                        Icon(
                            painter = painterResource(checkDrawable),
                            contentDescription = null,
                            tint = if (trustedState.value) MaterialTheme.colors.primary else MaterialTheme.colors.error
                        )

                        // The observed place name is substituted into the location status resource
                        // as its format argument.
                        val locationText = stringResource(
                            R.string.text_wifiintrocheck_statuslocation, currentPlaceName.value
                        )
                        Text(
                            text = locationText,
                            modifier = Modifier.padding(start = 12.dp),
                            lineHeight = 20.sp
                        )
                    }

                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same choice as the location row, driven by the setup state instead. It
                        // starts as the close icon with the error tint until isSetupComplete emits
                        // true.
                        val checkDrawable = if (setupState.value) {
                            R.drawable.ic_nav_check
                        } else {
                            R.drawable.ic_nav_close
                        }

                        Icon(
                            painter = painterResource(checkDrawable),
                            contentDescription = null,
                            tint = if (setupState.value) MaterialTheme.colors.primary else MaterialTheme.colors.error
                        )

                        Text(
                            text = stringResource(R.string.text_wifiintrocheck_statussetup),
                            modifier = Modifier.padding(start = 12.dp),
                            lineHeight = 20.sp
                        )
                    }
                }
            },
            isPreviousEnabled = true,
            isCancelEnabled = true,
            previousButtonText = stringResource(R.string.button_wifiintrocheck_backtopage),
            cancelButtonText = stringResource(R.string.button_wifiintrocheck_checklocation),
            onCancelClick = { onBack() },
            onNextClick = { checkGalriVik() },
            showCloseButton = false,
            showProgress = false,
            isScrollable = true,
            isNextEnabled = preBtFlowSet.value
        )
    }
}
