package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the permission screen is on screen right now. The permission screen sets it while its
 * view exists, so permission notifications and prompts elsewhere can hold back meanwhile.
 */
class PermissionScreenState private constructor() {

    private val showing = MutableLiveData(false)

    /** Observable form of [isShowing]. */
    val isShowingLive: LiveData<Boolean> = showing

    val isShowing: Boolean
        get() = showing.value == true

    fun update(isShowing: Boolean) {
        showing.value = isShowing
    }

    companion object {
        private val INSTANCE = PermissionScreenState()

        @JvmStatic
        fun getInstance(): PermissionScreenState = INSTANCE
    }
}
