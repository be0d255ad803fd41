package session

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide flag of the signed-out session: the landing page sets it to true when it shows, so
 * other screens can tell that the user is at the start of the sign-in flow.
 */
class SessionState private constructor() : MutableLiveData<Boolean>(false) {

    companion object {
        private val INSTANCE = SessionState()

        @JvmStatic
        fun getInstance(): SessionState = INSTANCE
    }
}
