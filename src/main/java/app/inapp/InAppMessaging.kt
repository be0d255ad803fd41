package app.inapp

import com.google.firebase.inappmessaging.FirebaseInAppMessaging

/**
 * In-app messaging: campaigns are shown when their trigger event fires; a triggered event is
 * handed to Firebase In-App Messaging, which shows the campaigns it triggers.
 */
class InAppMessaging private constructor() {

    fun triggerEvent(eventName: String) {
        FirebaseInAppMessaging.getInstance().triggerEvent(eventName)
    }

    companion object {
        private val instance = InAppMessaging()

        @JvmStatic
        fun getInstance(): InAppMessaging = instance
    }
}
