@file:JvmName("ViewVisibility")

package utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.view.View

/** VISIBLE when [visible], otherwise GONE. */
fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** True when the phone has no Bluetooth adapter or it is switched off. */
fun isBluetoothOff(adapter: BluetoothAdapter?): Boolean = adapter == null || !adapter.isEnabled

/** dp to pixel conversion with the context's display density. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
