package network.errors

/**
 * Base class for failed requests, carrying the request code.
 */
open class RequestException(
        private val requestCode: Int,
        message: String = ""
) : Exception(message) {

    override fun toString(): String {
        val msg = this.message

        val msgBit = when {
            // A null or empty message adds nothing, so only the request code is shown.
            msg?.isNotEmpty() == true -> ", message= $msg"
            else -> ""
        }

        return "RequestException(requestCode = $requestCode$msgBit) "
    }
}
