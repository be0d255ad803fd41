package customviews.compose

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A menu of text choices; reports the index of the chosen one. */
@Composable
fun ChoiceMenu(
    onDismissRequest: () -> Unit,
    items: List<String>,
    onItemSelected: (Int) -> Unit,
) {
    DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
        items.forEachIndexed { index, item ->
            DropdownMenuItem(onClick = { onItemSelected(index) }) {
                Text(item)
            }
        }
    }
}
