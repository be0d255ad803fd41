package app.messaging

import com.google.firebase.messaging.RemoteMessage
import messaging.PushHandleResult
import messaging.PushRouter
import javax.inject.Inject

/**
 * Entry of every incoming push: hands the message to the push router, which offers it to its
 * providers in order.
 */
class MessageHandler @Inject constructor(
    private val pushRouter: PushRouter
) {
    fun handleMessage(remoteMessage: RemoteMessage): PushHandleResult {
        return pushRouter.handleRemoteMessage(remoteMessage)
    }
}
