package customviews.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The items of AddToListView, one row each in list order: the item's text and a close icon that
 * hands the item to removeItem. An empty list shows nothing.
 */
@Composable
fun LazyListItems(items: List<String>, removeItem: (String) -> Unit) {
  // The screens that show this list scroll vertically, and a lazy list can't be measured with an
  // unbounded height, so its height is capped.
  LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
    items(items) { item ->
      Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(item, modifier = Modifier.weight(1f), fontSize = 16.sp)
        Icon(
          Icons.Filled.Close,
          contentDescription = "Remove $item",
          modifier = Modifier.clickable { removeItem(item) }.padding(4.dp),
          tint = MaterialTheme.colors.onSurface
        )
      }
    }
  }
}
