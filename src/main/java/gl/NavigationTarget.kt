package gl

import android.os.Bundle

/** A screen to open: a navigation destination id and the arguments it is opened with. */
data class NavigationTarget(val destinationId: Int, val args: Bundle? = null)
