/*
 * Renders an outlined field that holds a set of chosen strings and lets the user add more from a
 * drop down menu. The caller owns the data. list supplies the chosen entries and dropDownItems
 * supplies the candidates. addItem and removeItem are called on selection and removal, and this
 * code changes neither collection itself. A local expanded flag drives the menu, the caption and
 * border colors, and the add button's enabled state and icon. The button's interaction source is
 * shared with the menu's dismiss handler, so a press and release sent there can reset the button.
 */
package customviews.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch

/**
 * name appears in the empty hint and in the icon description. label is the caption and builds the
 * test tags; for example, label "Skills" gives "Add Skills Button" and "Skills Tag Row".
 */
@Composable
fun DropDownAddToListView(
    list: Set<String>,
    dropDownItems: MutableState<Map<String, Boolean>>,
    addItem: (String) -> Unit,
    showAddButton: Boolean,
    removeItem: (String) -> Unit,
    name: String,
    modifier: Modifier,
    label: String
) {
    // Captured here so that both the dismiss handler and the item click can clear focus when the
    // menu closes.
    val focusManager = LocalFocusManager.current
    // Whether the drop down menu is currently shown
    var expanded by remember { mutableStateOf(false) }
    // Shared with the add button so its pressed state can be reset on dismiss
    val interactionSource = remember { MutableInteractionSource() }

    // The caption comes before the Surface and has a higher zIndex and the surface color as
    // background, so it covers the stretch of border it overlaps.
    Box(modifier = modifier) {
        // Label drawn over the top border of the surface
        Text(
            text = " $label ",
            modifier = Modifier
                .padding(start = 12.dp)
                .background(MaterialTheme.colors.surface)
                .zIndex(5f),
            style = TextStyle(
                color = if (expanded) MaterialTheme.colors.primary else Color.Gray,
                fontSize = 12.sp
            )
        )
        // The 8dp top padding moves the border down so it runs behind the caption. While the menu
        // is open, the border grows from 1dp to 2dp and turns primary.
        Surface(
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(
                (if (expanded) 2 else 1).dp,
                if (expanded) MaterialTheme.colors.primary else Color.Gray
            ),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes 85% of the row width, and the add button's box fills the rest.
                Column(
                    modifier = Modifier.fillMaxWidth(0.85f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The hint shows only when nothing is chosen and the menu is closed, so
                    // opening the menu on an empty set hides it.
                    if (list.isEmpty() && !expanded) {
                        Text(
                            text = "Click + to add $name.",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Passes the chosen set to TagRow with a callback that forwards each removed
                    // string to removeItem.
                    TagRowKt.TagRow(
                        list,
                        Modifier.testTag("$label Tag Row"),
                        { removeItem(it) }, currentComposer, 0, 0
                    )
                }
                // Adding button.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp, bottom = 2.dp)
                        .fillMaxWidth()
                ) {
                    // Remembered so the dismiss handler can launch the suspending emit calls
                    // outside composition.
                    val coroutineScope = rememberCoroutineScope()
                    if (expanded) {
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = {
                                expanded = false
                                // Emit a press and its release so the add button leaves its pressed state
                                coroutineScope.launch {
                                    // The release is built from this same press object, so the
                                    // source can match the two and end the pressed interaction.
                                    val press = PressInteraction.Press(Offset(0f, 0f))
                                    interactionSource.emit(press)
                                    interactionSource.emit(PressInteraction.Release(press))
                                }
                                focusManager.clearFocus(true)
                            },
                            modifier = Modifier.testTag("Drop Down Menu"),
                            properties = PopupProperties(dismissOnClickOutside = true)
                        ) {
                            // Entries appear in the map's iteration order, and those mapped to
                            // false are skipped. For example, {"A" to true, "B" to false} yields a
                            // single item, "A".
                            dropDownItems.value.forEach { item ->
                                if (item.value)
                                    // Closes the menu and clears focus before calling addItem with
                                    // the entry's key. Hiding that entry afterwards is up to the
                                    // caller through dropDownItems.
                                    DropdownMenuItem(onClick = {
                                        expanded = false
                                        focusManager.clearFocus(true)
                                        addItem(item.key)
                                    }) {
                                        Text(text = item.key)
                                    }
                            }
                        }
                    }
                    // With showAddButton false no button is drawn, and nothing else here sets
                    // expanded to true, so the menu cannot open.
                    if (showAddButton) {
                        // Disabled while the menu is open so a click cannot reopen it. The
                        // disabled colors use the primary scheme, so the button stays filled
                        // instead of greying out.
                        Button(
                            onClick = {
                                expanded = true
                            },
                            enabled = !expanded,
                            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                            modifier = Modifier
                                .size(36.dp, 36.dp)
                                .align(Alignment.CenterEnd)
                                .testTag("Add $label Button"),
                            contentPadding = PaddingValues(end = 0.dp),
                            colors = ButtonDefaults.buttonColors(
                                disabledBackgroundColor = MaterialTheme.colors.primary,
                                disabledContentColor = contentColorFor(MaterialTheme.colors.primary)
                            ),
                            interactionSource = interactionSource
                        ) {
                            // Shows a close icon while the menu is open and the add icon
                            // otherwise. The content description stays "Add $name" in both states.
                            Icon(
                                imageVector = if (expanded) Icons.Filled.Close else Icons.Filled.Add,
                                contentDescription = "Add $name",
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
