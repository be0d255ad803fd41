/*
 * Shows the Wi-Fi fence intro screen and links it to WifiFenceIntroViewModel through three
 * LiveData values: errorMessage becomes snackbars, enableSuccess navigates to the Wi-Fi fence
 * screen, and enablingStatus drives the loading indicator and the primary button. The primary
 * button passes the place id and both mode flags to enableWifiFence, and the view model's results
 * come back only through those LiveData values.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import kotlinx.coroutines.flow.drop
import com.mirodor.app.R
import components.CommonSGView

@Composable
fun WifiFenceIntroView(
    viewModel: WifiFenceIntroViewModel,
    navController: NavController,
    trustedPlaceId: Long,
    isNewPlace: Boolean,
    isEditMode: Boolean,
    backPressed: () -> Unit
) {
    // One scaffold state is shared by the snackbar effect and CommonSGView, so messages appear
    // inside that view's scaffold.
    val scaffoldState = rememberScaffoldState()

    val errorMessage = viewModel.errorMessage.observeAsState()

    // observeAsState returns a remembered State object, so this key stays the same across
    // recompositions and the collector starts once instead of restarting on each new message.
    LaunchedEffect(errorMessage) {
        viewModel.errorMessage.asFlow().collect {
            // showSnackbar suspends until the snackbar is dismissed, so later messages queue
            // behind the one on screen.
            scaffoldState.snackbarHostState.showSnackbar(it)
        }
    }

    val success = viewModel.enableSuccess.observeAsState()

    // Every new emission navigates on, whatever its value; a value already held when collection starts is skipped
    LaunchedEffect(success) {
        val successFlow = viewModel.enableSuccess.asFlow()
        (if (viewModel.enableSuccess.value != null) successFlow.drop(1) else successFlow).collect {
            navController.navigate(
                WifiFenceIntroFragmentDirections.toWifiFenceFragment(
                    trustedPlaceId
                )
            )
        }
    }

    // The loading indicator shows while enablingStatus is true, and the primary button is enabled
    // whenever it is not.
    CommonSGView(
        icon = WifiFenceIntroComposables.wifiFenceIntroIconLambda as @Composable () -> Unit,
        title = stringResource(id = R.string.wf_setup_full_screen_title),
        subtitle = WifiFenceIntroComposables.wifiFenceIntroTitleLambda as @Composable () -> Unit,
        bodyText = stringResource(id = R.string.wf_setup_full_screen_desc),
        primaryButtonText = stringResource(id = R.string.wf_setup_full_screen_save_button_title),
        backArrow = true,
        isEditMode = true,
        onBackStackClick = { backPressed() },
        onPrimaryButtonClick = {
            viewModel.enableWifiFence(trustedPlaceId, isEditMode, isNewPlace)
        },
        isLoading = viewModel.enablingStatus.observeAsState(false).value,
        primaryButtonEnabled = !viewModel.enablingStatus.observeAsState(false).value,
        secondaryButtonEnabled = false,
        scaffoldState = scaffoldState
    )
}
