package utils

import android.graphics.drawable.Drawable
import com.mirodor.util.ImageLoader

/** Initials avatars for people without a picture. */
object AvatarPlaceholders {
    fun create(name: String, width: Int, height: Int): Drawable = ImageLoader.INSTANCE.createPlaceholder(name, width, height)
}
