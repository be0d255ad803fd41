package hashing

import android.util.Base64
import java.security.MessageDigest

/**
 * SHA-256 digests encoded as Base64 (no line breaks).
 */
object Sha256Encoder {

    @JvmStatic
    fun getSha256Base64(value: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value!!.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
