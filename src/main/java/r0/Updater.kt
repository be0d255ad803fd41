// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package r0

import androidx.compose.runtime.Composer

object Updater {
    /** Updater.constructor-impl: the updater wraps the composer itself. */
    @JvmStatic
    @JvmName("a")
    fun a(composer: Composer): Composer = composer

    /** Updater.set-impl: stores the value and applies the block when inserting or when it changed. */
    @JvmStatic
    @JvmName("c")
    fun <T, V> c(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
