/*
 * Fades a blurred, full-screen map bitmap in and out and hides it on tap; the caller owns both the
 * snapshot and the visibility.
 */
package components

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A blurred snapshot of the map laid over it while the current tracker has no location; a tap
 * dismisses it.
 */
@Composable
fun MapSnapshotDialog(snapshot: Bitmap?, isVisible: Boolean, onDismiss: () -> Unit) {
    // Both conditions must hold: isVisible true with a null snapshot shows nothing.
    AnimatedVisibility(visible = isVisible && snapshot != null, enter = fadeIn(), exit = fadeOut()) {
        // The content can still compose during the fade-out after snapshot turns null, so it
        // checks again and then draws nothing.
        if (snapshot != null) {
            Image(
                bitmap = snapshot.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(8.dp)
                    .clickable { onDismiss() },
            )
        }
    }
}
