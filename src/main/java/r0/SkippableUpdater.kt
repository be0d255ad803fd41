// Java-callable forwards (HOWTO item 2): the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package r0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object SkippableUpdater {
    private val boxImpl = SkippableUpdater::class.java.getDeclaredMethod("box-impl", Composer::class.java)

    /** SkippableUpdater.box-impl. */
    @JvmStatic
    @JvmName("a")
    fun a(composer: Composer): SkippableUpdater<*> = boxImpl.invoke(null, composer) as SkippableUpdater<*>

    /** SkippableUpdater.constructor-impl: the updater wraps the composer itself. */
    @JvmStatic
    @JvmName("b")
    fun b(composer: Composer): Composer = composer
}
