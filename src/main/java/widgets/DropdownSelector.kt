package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Read-only fields side by side, one per [items] entry, each opening a menu of its options. Picking
 * an option calls [onSelectionChange] with every list's choice, in list order, the new one in its
 * place; opening a menu calls [onOpen]. While [isError] is set, each field is marked as an error
 * and shows [errorContent] (given the field's index) in place of its arrow.
 */
@Composable
fun DropdownSelector(
    isError: Boolean,
    items: List<DropdownItem>,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    errorContent: @Composable (Int) -> Unit = {},
    onSelectionChange: (List<String>) -> Unit = {},
    onOpen: () -> Unit = {},
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { index, item ->
            var expanded by remember { mutableStateOf(false) }
            Box(modifier = Modifier.weight(1f)) {
                OutlinedTextField(
                    value = item.selected,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth().testTag("dropdown_$index"),
                    readOnly = true,
                    label = { Text(text = label) },
                    placeholder = { Text(text = placeholder) },
                    trailingIcon = {
                        if (isError) {
                            errorContent(index)
                        } else {
                            Icon(
                                Icons.Filled.ArrowDropDown,
                                contentDescription = null,
                                modifier = Modifier.rotate(if (expanded) 180f else 0f),
                            )
                        }
                    },
                    isError = isError,
                    singleLine = true,
                )
                // A transparent layer over the field takes the tap, since a read-only field
                // still consumes it.
                Box(
                    modifier = Modifier.matchParentSize().clickable {
                        expanded = true
                        onOpen()
                    },
                )
                val start = item.options.indexOf(item.selected).takeIf { it >= 0 }
                    ?: if (item.scrollToIndex) item.selectedIndex.coerceAtLeast(0) else 0
                val scrollState = rememberScrollState()
                val itemHeightPx = with(LocalDensity.current) { 48.dp.roundToPx() }
                // Each menu row is 48 dp high, so the menu opens with the chosen row on top.
                LaunchedEffect(expanded) {
                    if (expanded) scrollState.scrollTo(start * itemHeightPx)
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.heightIn(max = 280.dp),
                    scrollState = scrollState,
                ) {
                    item.options.forEach { option ->
                        DropdownMenuItem(onClick = {
                            expanded = false
                            onSelectionChange(items.mapIndexed { i, other -> if (i == index) option else other.selected })
                        }) {
                            Text(text = option)
                        }
                    }
                }
            }
        }
    }
}
