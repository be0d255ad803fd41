package messaging

/**
 * What a push provider did with a remote message: whether it handled it, and which provider
 * (source) did.
 */
data class PushHandleResult(
    val isHandled: Boolean,
    val source: String? = null
)
