package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/**
 * A round profile picture. It shows the picture at [imageUrl], or at [fallbackUrl] when there is
 * none, and otherwise the initials of [name] (of [fallbackName] when [name] is blank). A tap calls
 * [onClick].
 */
@Composable
fun ProfileAvatar(
    imageUrl: String?,
    name: String,
    modifier: Modifier = Modifier,
    fallbackUrl: String? = null,
    fallbackName: String = name,
    onClick: () -> Unit = {},
) {
    val url = imageUrl.usableUrl() ?: fallbackUrl.usableUrl()
    Box(
        modifier = modifier
            .size(96.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.primary.copy(alpha = 0.2f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (url != null) {
            Image(
                painter = rememberAsyncImagePainter(url),
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Text(text = initialsOf(name.ifBlank { fallbackName }), style = MaterialTheme.typography.h5)
        }
    }
}

// The server sends the text "null" for a profile without a picture.
private fun String?.usableUrl(): String? = this?.takeIf { it.isNotBlank() && it != "null" }

/** The first letters of the first two words, upper-cased: "ada lovelace" gives "AL". */
internal fun initialsOf(name: String): String =
    name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercase() }
