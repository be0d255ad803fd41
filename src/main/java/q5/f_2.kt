// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package q5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

object f_2 {
    /** SingletonAsyncImagePainterKt.rememberAsyncImagePainter with the library's defaults. */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        model: Any?,
        transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)? = null,
        onState: ((AsyncImagePainter.State) -> Unit)? = null,
        contentScale: ContentScale = ContentScale.Fit,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    ): AsyncImagePainter =
        if (transform == null) {
            rememberAsyncImagePainter(model, onState = onState, contentScale = contentScale, filterQuality = filterQuality)
        } else {
            rememberAsyncImagePainter(model, transform, onState, contentScale, filterQuality)
        }
}
