/*
 * Sends the device's FCM token together with its account id, OS, language and time zone as JSON.
 * Every field is required and written under the key set in the companion constants.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshFCMToken(
        @Json(name=PHONE_ACC_ID_KEY)
        val phoneAccId: String,
        @Json(name=FCM_TOKEN_KEY)
        val fcmToken: String,
        @Json(name=PHONE_OS_KEY)
        val phoneOS: String,
        @Json(name=PHONE_LANG_KEY)
        val phone_lang: String,
        @Json(name=PHONE_TIMEZONE_KEY)
        val localTime: String,
) {
        companion object{
                private const val FCM_TOKEN_KEY = "fcm_token"
                private const val PHONE_ACC_ID_KEY = "phone_acc_id"
                private const val PHONE_OS_KEY= "phone_OS"
                private const val PHONE_LANG_KEY = "phone_lang"
                /**
                 * The localTime property is serialized under this phone_timezone key.
                 */
                private const val PHONE_TIMEZONE_KEY = "phone_timezone"
        }
}
