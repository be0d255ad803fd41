package network.errors

import org.json.JSONException
import org.json.JSONObject

/**
 * Request failed because it was rate limited (request code 429).
 *
 * @property period Value of the "period" field, or 0 when it is missing
 */
class RateLimitedException(val period: Int) : RequestException(429) {

    companion object {
        /**
         * Parse a rate-limited exception from the given string.
         *
         * @param s JSON string
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parse(s: String?): RateLimitedException {
            // A null string gives period 0, the same as JSON without "period"; malformed JSON
            // throws JSONException.
            return RateLimitedException(if (s != null) {
                JSONObject(s).optInt("period", 0)
            } else {
                0
            })
        }
    }


    /**
     * Equality and hash use only period, so any two instances with the same period are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RateLimitedException) return false
        if (period != other.period) return false
        return true
    }

    override fun hashCode(): Int {
        return period.hashCode()
    }

    override fun toString(): String {
        return "RateLimitedException(period=$period)"
    }


}
