package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import customviews.compose.PopupPickerData

/** One column of a [PickerDropdown]: its current value and the values to choose from. */
typealias PickerColumn = PopupPickerData

/**
 * A read-only field showing each column's current value through [valueFormatter], joined by
 * spaces. Opening it lists every column's options; picking one sets that column's value and
 * reports the values of all columns, in column order, through [valueChanged]. [errorText] is
 * shown under the field while [isError] is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PickerDropdown(
    isError: Boolean,
    data: List<PickerColumn>,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable (Boolean) -> Unit = {},
    valueChanged: (List<String>) -> Unit,
    valueFormatter: (String) -> String,
    errorText: String? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = !expanded }) {
            OutlinedTextField(
                value = data.map { it.currentValue }.filter { it.isNotEmpty() }
                    .joinToString(" ") { valueFormatter(it) },
                onValueChange = {},
                readOnly = true,
                label = { Text(text = label) },
                placeholder = { Text(text = placeholder) },
                trailingIcon = { trailingIcon(expanded) },
                isError = isError,
            )
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                data.forEach { column ->
                    column.valueOptions.forEach { option ->
                        DropdownMenuItem(onClick = {
                            column.currentValue = option
                            expanded = false
                            valueChanged(data.map { it.currentValue })
                        }) {
                            Text(text = valueFormatter(option))
                        }
                    }
                }
            }
        }
        if (isError && errorText != null) {
            Text(text = errorText, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
