/*
 * Renders a Compose screen for changing the account email: the user types a new address, submits
 * it to get a verification code, then enters that code and confirms. All state is read from the
 * view model's observable fields through observeAsState, and user input goes back through its
 * methods, so the screen holds no data of its own beyond focus, keyboard and snackbar handles.
 * Three effects collect view model streams for one-off reactions: moving focus once a code is
 * sent, showing snackbar messages, and leaving the screen after sign-out. Dialogs, the spinner and
 * the enabled state of each field and button all follow boolean flags that the view model sets.
 */
@file:JvmName("EditEmailFragmentKt")

package com.mirodor.app.ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.insets.ui.TopAppBar
import com.mirodor.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditEmailView(
    viewModel: EditEmailViewModel,
    navController: NavController,
    openMessenger: () -> Unit
) {
    // Remembered so the same requester stays attached to the email field across recompositions;
    // the opening effect inside the first list item uses it to focus that field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Once the code is sent, move focus on to the next field and bring up the keyboard
    LaunchedEffect(viewModel.onChange.observeAsState()) {
        // asFlow also emits the value already held when collection starts, so a true value present
        // when the screen opens triggers the focus move as well.
        viewModel.onChange.asFlow().collect { changed ->
            if (changed) {
                // moveFocus(Down) looks for the next focusable field below the email field; the
                // code field is disabled until codeEnabled turns true, so it can only take focus
                // once that flag has been applied.
                delay(500)
                focusManager.moveFocus(FocusDirection.Down)
                keyboardController?.show()
            }
        }
    }

    LaunchedEffect(viewModel.onResendEnable.observeAsState()) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so messages that
        // arrive close together are shown one after another rather than replacing each other.
        viewModel.onResendEnable.asFlow().collect { message ->
            snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
        }
    }

    LaunchedEffect(viewModel.onSignOut.observeAsState()) {
        viewModel.onSignOut.asFlow().collect {
            // Any emission counts, whatever its value. With inclusive set to false, every
            // destination above the dashboard is popped and the dashboard itself stays on top.
            navController.popBackStack(R.id.oneMapDashboardFragment, false)
        }
    }

    // The snackbar host state is shared between the scaffold and the collector above, which is how
    // messages from onResendEnable reach the screen.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.edit_email)) },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = WindowInsets.statusBars.asPaddingValues(),
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.95f),
                elevation = 0.dp
            )
        },
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                modifier = Modifier.navigationBarsPadding().imePadding()
            )
        }
    ) { innerPadding ->
        Box {
            // The initial value of false keeps the spinner hidden until the view model first
            // publishes progress.
            if (viewModel.progress.observeAsState(false).value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("Loader")
                )
            }

            // Alert dialogs
            if (viewModel.successDialog.observeAsState(false).value) {
                // Tapping outside only clears the flag. The OK button clears it and then calls
                // onSuccessAcknowledged, so the acknowledgement runs only on an explicit tap.
                AlertDialog(
                    onDismissRequest = { viewModel.successDialog.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.successDialog.value = false
                            viewModel.onSuccessAcknowledged()
                        }) {
                            Text(stringResource(R.string.ok))
                        }
                    },
                    title = { Text(stringResource(R.string.success)) },
                    text = { Text(stringResource(R.string.email_updated)) }
                )
            }

            if (viewModel.errorDialog.observeAsState(false).value) {
                // Both buttons clear the flag and call clearFocus with force set to true, which
                // drops focus from the fields. Help also opens the messenger. Dismissing by
                // tapping outside clears the flag but leaves focus where it was.
                AlertDialog(
                    onDismissRequest = { viewModel.errorDialog.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.errorDialog.value = false
                            openMessenger()
                            focusManager.clearFocus(true)
                        }) {
                            Text(stringResource(R.string.help))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            viewModel.errorDialog.value = false
                            focusManager.clearFocus(true)
                        }) {
                            Text(stringResource(R.string.cancel))
                        }
                    },
                    title = { Text(stringResource(R.string.error)) },
                    text = { Text(stringResource(R.string.unknown_error)) }
                )
            }

            // Main content
            Column(
                modifier = Modifier.padding(innerPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This is the only weighted child of the Column, so it takes all the height left
                // after the bottom button bar is measured; the 0.8 fraction has no effect on its
                // own.
                LazyColumn(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp)
                        .weight(0.8f)
                ) {
                    item {
                        // While actionEnabled is false the field is read-only. Its placeholder
                        // shows the view model's message text instead of a fixed hint.
                        OutlinedTextField(
                            value = viewModel.email.observeAsState("").value,
                            onValueChange = { viewModel.onEmailChanged(it) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .focusRequester(focusRequester),
                            enabled = viewModel.actionEnabled.observeAsState(true).value,
                            label = { Text(stringResource(R.string.email)) },
                            placeholder = {
                                Text(viewModel.message.observeAsState("").value)
                            },
                            leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
                            trailingIcon = {
                                if (viewModel.onChange.observeAsState().value == true) {
                                    // The check is shown only when onChange is exactly true; a
                                    // null value from a stream that has not emitted yet counts as
                                    // false.
                                    Icon(
                                        Icons.Filled.Check,
                                        contentDescription = "",
                                        tint = MaterialTheme.colors.primary
                                    )
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    viewModel.submitNewEmail()
                                    keyboardController?.hide()
                                }
                            ),
                            singleLine = true
                        )
                        // Focus the email field and bring up the keyboard when the screen opens
                        LaunchedEffect(Unit) {
                            // Lazy items leave composition when they scroll out of view, so this
                            // effect runs again, and the keyboard reappears, each time this item
                            // comes back into view.
                            delay(200)
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    }

                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    item {
                        // Stays disabled until codeEnabled becomes true, with a default of false.
                        // Pressing Done here calls confirmButtonClicked, the same action as the
                        // Update button, whereas Done on the email field calls submitNewEmail.
                        OutlinedTextField(
                            value = viewModel.verificationCode.observeAsState("").value,
                            onValueChange = { viewModel.onCodeChanged(it) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            enabled = viewModel.codeEnabled.observeAsState(false).value,
                            label = { Text(stringResource(R.string.verification_code)) },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    viewModel.confirmButtonClicked()
                                    keyboardController?.hide()
                                }
                            ),
                            singleLine = true
                        )
                    }

                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    item {
                        // The note text depends on hasPassword. Until that flag is first observed
                        // it is treated as false, so the no-password wording is shown.
                        Text(
                            text = stringResource(
                                if (viewModel.hasPassword.observeAsState(false).value)
                                    R.string.edit_email_note_password
                                else
                                    R.string.edit_email_note_no_password
                            ),
                            modifier = Modifier.padding(start = 4.dp, top = 24.dp),
                            color = Color.LightGray,
                            fontSize = 14.sp
                        )
                    }
                }

                // imePadding already lifts the bar above the keyboard, so the bottom padding is
                // reduced from 24 dp to 16 dp while the keyboard is visible.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(
                            start = 24.dp,
                            top = 16.dp,
                            end = 24.dp,
                            bottom = if (LocalWindowInsets.current.ime.isVisible) 16.dp else 24.dp
                        )
                ) {
                    // Sign-out does not navigate here. Leaving the screen happens only when the
                    // view model emits on onSignOut, which the collector above handles.
                    TextButton(
                        onClick = { viewModel.signOut() },
                        modifier = Modifier.align(Alignment.CenterStart),
                        enabled = viewModel.signOutEnabled.observeAsState(false).value
                    ) {
                        Text(stringResource(R.string.sign_out))
                    }

                    // Hides the keyboard after confirming, whether or not the confirmation
                    // succeeds. The button stays disabled until submitEnabled is true, with a
                    // default of false.
                    Button(
                        onClick = {
                            viewModel.confirmButtonClicked()
                            keyboardController?.hide()
                        },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        enabled = viewModel.submitEnabled.observeAsState(false).value
                    ) {
                        Text(stringResource(R.string.update))
                    }
                }
            }
        }
    }
}
