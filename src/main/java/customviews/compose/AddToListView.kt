/*
 * Renders an outlined, labelled card that lists the caller's strings and lets the user append new
 * ones through an inline text field. Two remembered values drive it: whether the field is shown
 * and what has been typed. The round button toggles the field, and an effect keyed on that flag
 * focuses it. Confirming with the keyboard's Done action or the check icon hides the field, drops
 * focus, passes the text to addItem and resets it. The caller owns the list, removal (passed on to
 * LazyListItems), the BringIntoViewRequester and openTextField, which runs shortly after the field
 * gains focus.
 */
package customviews.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The list is never changed here, so a new entry appears only when the caller's addItem changes
 * the list passed back in on recomposition. A commit passes text.value as typed, including an
 * empty string.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class, DelicateCoroutinesApi::class)
@Composable
fun AddToListView(
  list: List<String>,
  addItem: (String) -> Unit,
  removeItem: (String) -> Unit,
  name: String,
  modifier: Modifier,
  openTextField: () -> Unit,
  label: String,
  bringIntoViewRequester: BringIntoViewRequester
) {
  // showTextField sets the label colour, border width, field visibility, button alignment and
  // button icon; remember keeps both values across recompositions.
  val showTextField = remember { mutableStateOf(false) }
  val text = remember { mutableStateOf("") }
  val scope = rememberCoroutineScope()
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusRequester = remember { FocusRequester() }
  val localView = LocalFocusManager.current

  Box(modifier) {
    // The label sits on the card's top edge: the card's 8.dp top padding lets it overlap, the
    // surface background hides the border behind the text, and zIndex 5 draws it above the card.
    // The spaces around the label widen that gap.
    Text(
      " $label ",
      modifier = Modifier.padding(start = 12.dp).background(MaterialTheme.colors.surface).zIndex(5f),
      style = TextStyle(
        color = if (showTextField.value) {
          MaterialTheme.colors.primary
        } else {
          Color.Gray
        },
        fontSize = 12.sp
      )
    )
    // While the field is shown, the border is 2.dp in the primary colour; otherwise it is 1.dp
    // gray, matching the label colour.
    Card(
      modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
      shape = RoundedCornerShape(5.dp),
      border = BorderStroke(
        if (showTextField.value) 2.dp else 1.dp, if (showTextField.value) {
          MaterialTheme.colors.primary
        } else {
          Color.Gray
        }
      ),
      elevation = 0.dp
    ) {
      Row(
        modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Moves focus into the text field once it is shown
        LaunchedEffect(showTextField.value) {
          // The effect reruns on every toggle but only requests focus when the flag turns true.
          // The field is composed in that same pass, so the requester is already attached.
          if (showTextField.value) {
            scope.launch {
              focusRequester.requestFocus()
            }
          }
        }
        // The column takes 85% of the row's width, and the button's Box fills what remains.
        Column(
          modifier = Modifier.fillMaxWidth(0.85f),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start
        ) {
          // The hint shows only when there are no items and the field is closed. Opening the field
          // on an empty list replaces the hint with the field.
          if (list.isEmpty() && !showTextField.value) {
            Text(
              text = "Click + to add $name.",
              modifier = Modifier.fillMaxWidth(),
              color = Color.Gray,
              fontSize = 16.sp,
              textAlign = TextAlign.Center
            )
          }
          LazyListItems(
            items = list,
            removeItem = {
              removeItem(it)
            }
          )
          if (showTextField.value) {
            // ImeAction.Done makes the keyboard's action key fire onDone below.
            val keyboardOptions = KeyboardOptions(
              capitalization = KeyboardCapitalization.Sentences,
              imeAction = ImeAction.Done
            )

            // addItem reads text.value before it is reset to an empty string; swapping those two
            // steps would add an empty entry. The check icon repeats these same steps, so the two
            // must change together.
            val keyboardActions = KeyboardActions(
              onDone = {
                showTextField.value = false
                keyboardController?.hide()
                localView.clearFocus(true)
                addItem(text.value)
                text.value = ""
              }
            )

            // The top padding is 0.dp on an empty list and 8.dp to separate the field from the
            // items above. On each focus gain, openTextField runs after a 200 ms delay. The
            // caller's requester is attached here so it can scroll the field into view.
            BasicTextField(
              value = text.value,
              onValueChange = { text.value = it },
              modifier = Modifier
                .focusRequester(focusRequester)
                .padding(start = 16.dp, top = if (list.isEmpty()) 0.dp else 8.dp, end = 8.dp, bottom = 0.dp)
                .onFocusChanged { event ->
                  if (event.isFocused) {
                    GlobalScope.launch {
                      delay(200)
                      openTextField()
                    }
                  }
                }
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester),
              textStyle = TextStyle(
                color = Color.Black,
              ),
              keyboardOptions = keyboardOptions,
              keyboardActions = keyboardActions,
              singleLine = true,
              cursorBrush = SolidColor(Color.Black),
              decorationBox = { innerTextField ->
                Box(
                  modifier = Modifier
                    .background(Color.LightGray, RoundedCornerShape(4.dp))
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth()
                ) {
                  // The hint is drawn in the same Box as the input and disappears with the first
                  // character typed.
                  if (text.value.isEmpty()) {
                    Text(
                      "Enter $name",
                      color = Color.Gray
                    )
                  }
                  Row {
                    // The input takes 90% of the width so the check icon fits to its right.
                    Box(modifier = Modifier.fillMaxWidth(0.9f)) {
                      innerTextField()
                    }
                    Icon(
                      Icons.Filled.Check,
                      contentDescription = null,
                      modifier = Modifier
                        .clickable {
                          // The check icon makes the same commit as the Done action, in the same
                          // order.
                          showTextField.value = false
                          keyboardController?.hide()
                          localView.clearFocus(true)
                          addItem(text.value)
                          text.value = ""
                        }
                        .align(Alignment.CenterVertically),
                      tint = MaterialTheme.colors.onSurface
                    )
                  }
                }
              }
            )
          }
        }
        // While the field is shown, the button aligns to the row's bottom with 2.dp of padding so
        // it sits beside the field. Otherwise it is centred vertically.
        Box(
          modifier = Modifier
            .align(if (showTextField.value) Alignment.Bottom else Alignment.CenterVertically)
            .padding(
              end = 16.dp,
              bottom = if (showTextField.value) 2.dp else 0.dp
            )
            .fillMaxWidth()
        ) {
          Button(
            onClick = {
              if (showTextField.value) {
                // Closing with this button throws away the typed text without calling addItem.
                // Only Done or the check icon commit.
                showTextField.value = false
                text.value = ""
              } else {
                // Setting the flag true composes the field and triggers the focus effect above.
                showTextField.value = true
              }
            },
            modifier = Modifier.size(36.dp, 36.dp).align(Alignment.CenterEnd),
            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
            contentPadding = PaddingValues(end = 0.dp),
          ) {
            // The icon is a close mark while the field is open and a plus sign when it is closed.
            Icon(
              if (showTextField.value) Icons.Filled.Close else Icons.Filled.Add,
              contentDescription = "Add $name",
              tint = Color.White
            )
          }
        }
      }
    }
  }
}
