/*
 * Runs a two-step phone number change screen: the user types a number, requests a code, then
 * enters the code and submits. All screen state lives in LiveData on EditPhoneNumberViewModel and
 * is read through observeAsState, so any change there recomposes the affected parts. The view
 * writes back only through onPhoneNumberChanged, onCodeChanged, requestCode and
 * confirmButtonClicked, and by setting the two dialog flags to false. Side effects move focus when
 * codeEnabled turns true and show a snackbar for each errorMessage. The result appears as a
 * success dialog that leaves the screen, or an error dialog that can open support through
 * openMessenger.
 */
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
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.insets.ui.TopAppBar
import com.mirodor.app.R
import formatting.PhoneNumberVisualTransformation
import kotlinx.coroutines.delay

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditPhoneNumberView(
  viewModel: EditPhoneNumberViewModel,
  navController: NavController,
  openMessenger: () -> Unit
) {

  // Attached to the phone number field, so the startup effect further down can focus it. Despite
  // its name, it is used for nothing else.
  val verifyEntryFourthFocusRequester = remember { FocusRequester() }
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusManager: FocusManager = LocalFocusManager.current
  val snackbarHostState = remember { SnackbarHostState() }

  // whether the phone number field currently has focus
  var shouldShowPhoneNumberNumPad by remember { mutableStateOf(false) }

  // once the code step is reached, move focus on and bring up the keyboard
  LaunchedEffect(viewModel.codeEnabled.observeAsState().value) {
    // The effect restarts whenever the observed value changes, and asFlow first emits the current
    // value. So each switch to true runs this block once, with the latest value.
    viewModel.codeEnabled.asFlow().collect { success ->
      if (success) {
        // The code field accepts focus only once it recomposes as enabled. moveFocus(Next) relies
        // on that field being the next focusable one after the phone number field.
        delay(500)
        focusManager.moveFocus(FocusDirection.Next)
        keyboardController?.show()
      }
    }
  }

  // Keyed on the observed message, so a new message cancels a snackbar that is still waiting and
  // starts collecting again. A message already set when the screen opens is shown at once, because
  // asFlow emits the current value.
  LaunchedEffect(viewModel.errorMessage.observeAsState().value) {
    viewModel.errorMessage.asFlow().collect {
      // showSnackbar suspends until the short timeout or a dismiss, so a collector shows only one
      // message at a time.
      snackbarHostState.showSnackbar(it, duration = SnackbarDuration.Short)
    }
  }

  // The snackbar host uses navigation-bar and IME padding, so messages sit above the keyboard
  // rather than behind it.
  Scaffold(
    scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
    topBar = {
      TopAppBar(
        title = { Text(stringResource(id = R.string.edit_phone_number)) },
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
        Modifier
          .navigationBarsPadding()
          .imePadding()
      )
    }
  ) { paddingValues ->

    Box {

      // The default of false keeps the spinner hidden until submitting emits. It is drawn first in
      // the Box, so later children are placed over it.
      if (viewModel.submitting.observeAsState(false).value) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
      }

      // Tapping outside the dialog only clears the flag and keeps the user here. Only OK also pops
      // the back stack.
      if (viewModel.successDialog.observeAsState(false).value) {
        AlertDialog(
          onDismissRequest = { viewModel.successDialog.value = false },
          confirmButton = {
            TextButton(onClick = {
              viewModel.successDialog.value = false
              navController.popBackStack()
            }) {
              Text(stringResource(id = R.string.ok))
            }
          },
          title = { Text(stringResource(id = R.string.phone_number_updated_title)) },
          text = { Text(stringResource(id = R.string.phone_number_updated_message)) }
        )
      }

      // Confirm clears the flag before calling openMessenger. The dismiss button and a tap outside
      // only clear it.
      if (viewModel.errorDialog.observeAsState(false).value) {
        AlertDialog(
          onDismissRequest = { viewModel.errorDialog.value = false },
          confirmButton = {
            TextButton(onClick = {
              viewModel.errorDialog.value = false
              openMessenger.invoke()
            }) {
              Text(stringResource(id = R.string.contact_support))
            }
          },
          dismissButton = {
            TextButton(onClick = { viewModel.errorDialog.value = false }) {
              Text(stringResource(id = R.string.cancel))
            }
          },
          title = { Text(stringResource(id = R.string.error_title)) },
          text = { Text(stringResource(id = R.string.phone_number_update_failed)) }
        )
      }

      // The Scaffold's padding values keep the content below the top app bar.
      Column(
        Modifier.padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {

        // weight(0.8f, fill = false) lets the list shrink to its content but caps its height. This
        // keeps the button row below it on screen.
        LazyColumn(
          Modifier
            .padding(start = 24.dp, end = 24.dp)
            .weight(0.8f, fill = false)
        ) {
          item {
            // Observing the number here recomposes this item on every keystroke. That also
            // refreshes the prefix logic below, which reads phoneNumber.value directly.
            val enteredPhoneNumber = viewModel.phoneNumber.observeAsState("").value

            // the "+1" prefix only shows once the field is focused or filled in
            val leadingIcon: @Composable () -> Unit =
              if (!shouldShowPhoneNumberNumPad && viewModel.phoneNumber.value.isNullOrEmpty()) {
                {}
              } else {
                {
                  // The prefix is dark only while a number is entered and codeEnabled is exactly
                  // false. For example, "555" with codeEnabled false gives onSurface. The same
                  // number with codeEnabled true, or with codeEnabled still null, gives light
                  // gray.
                  Text(
                    "      +1",
                    Modifier.padding(0.dp),
                    color = if (viewModel.phoneNumber.value.orEmpty().isNotEmpty() &&
                      viewModel.codeEnabled.value == false
                    ) MaterialTheme.colors.onSurface else Color.LightGray,
                    textAlign = TextAlign.Start
                  )
                }
              }

            // PhoneNumberVisualTransformation changes only how the digits are displayed. The value
            // passed to onPhoneNumberChanged is the raw text the user typed.
            OutlinedTextField(
              value = enteredPhoneNumber,
              onValueChange = { viewModel.onPhoneNumberChanged(it) },
              modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .focusRequester(verifyEntryFourthFocusRequester)
                .onFocusChanged {
                  // Sets the flag that decides, together with an empty number, whether the prefix
                  // is shown.
                  shouldShowPhoneNumberNumPad = it.isFocused
                },
              enabled = viewModel.phoneNumberEnabled.observeAsState(true).value,
              label = { Text(stringResource(id = R.string.phone_number)) },
              placeholder = { Text(viewModel.phoneNumberPlaceholder.observeAsState("").value) },
              leadingIcon = leadingIcon,
              trailingIcon = {
                if (viewModel.codeEnabled.observeAsState().value == true) {
                  // The check mark appears only when codeEnabled is true. Null or false shows no
                  // trailing icon.
                  Icon(Icons.Filled.CheckCircle, "", tint = MaterialTheme.colors.primary)
                }
              },
              visualTransformation = PhoneNumberVisualTransformation(),
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
              keyboardActions = KeyboardActions(onDone = {
                viewModel.confirmButtonClicked()
                keyboardController?.hide()
              }),
              singleLine = true
            )

            // Runs when this list item first enters composition, focusing the number field and
            // opening the keyboard. If the item is scrolled out of the lazy list and back in, this
            // can run again.
            LaunchedEffect(Unit) {
              delay(200)
              verifyEntryFourthFocusRequester.requestFocus()
              keyboardController?.show()
            }
          }

          item { Text(stringResource(id = R.string.verification_code_hint)) }

          item {
            // Unlike the number field, the code field has no visual transformation, so the code is
            // shown exactly as stored.
            val enteredCode = viewModel.code.observeAsState("").value

            // This field stays disabled until codeEnabled is true. Its default of false keeps it
            // locked before the LiveData emits.
            OutlinedTextField(
              value = enteredCode,
              onValueChange = { viewModel.onCodeChanged(it) },
              modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
              enabled = viewModel.codeEnabled.observeAsState(false).value,
              label = { Text(stringResource(id = R.string.verification_code)) },
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
              keyboardActions = KeyboardActions(onDone = {
                viewModel.confirmButtonClicked()
                keyboardController?.hide()
              }),
              singleLine = true
            )
          }

          // Adds space at the end of the list so the last field is not pressed against the button
          // row.
          item { Spacer(Modifier.height(24.dp)) }
        }

        // The bottom padding shrinks from 24 to 16 dp while the keyboard is visible. imePadding
        // above it already lifts the row over the keyboard.
        Box(
          Modifier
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
          // Request code and Submit share one Box and are aligned to opposite sides. Each is
          // enabled by its own LiveData, which defaults to false.
          TextButton(
            onClick = { viewModel.requestCode() },
            modifier = Modifier.align(Alignment.CenterStart),
            enabled = viewModel.requestCodeEnabled.observeAsState(false).value
          ) {
            Text(stringResource(id = R.string.request_code))
          }

          // Submit does the same as the Done key on either field: it calls confirmButtonClicked
          // and hides the keyboard.
          Button(
            onClick = {
              viewModel.confirmButtonClicked()
              keyboardController?.hide()
            },
            modifier = Modifier.align(Alignment.CenterEnd),
            enabled = viewModel.confirmEnabled.observeAsState(false).value
          ) {
            Text(stringResource(id = R.string.submit))
          }
        }
      }
    }
  }
}
