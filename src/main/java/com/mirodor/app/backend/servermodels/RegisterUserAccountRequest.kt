/*
 * Describes a new user account for registration as JSON, combining profile details with the
 * phone's account id, OS, language, time zone and FCM token. Each property is written under the
 * key named in the companion constants.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Photo URL, profile role and FCM token are nullable, so under Moshi's defaults a null value is
 * omitted when writing and accepted when reading. If any other field is missing, the generated
 * adapter throws.
 */
@JsonClass(generateAdapter = true)
data class RegisterUserAccountRequest(

        @Json(name= NAME_KEY)
        val name: String,

        @Json(name= EMAIL_KEY)
        val email: String,

        @Json(name= PHONE_NUMBER_KEY)
        val phoneNumber: String,

        @Json(name= PHOTO_URL_KEY)
        val photoUrl: String?,

        @Json(name= PROFILE_ROLE_KEY)
        val profileRole: String?,

        @Json(name = PHONE_ACC_ID_KEY)
        val phoneAccId: String,

        @Json(name = PHONE_OS_KEY)
        val phoneOS: String,

        @Json(name = PHONE_LANG_KEY)
        val phoneLang: String,

        @Json(name = PHONE_TIMEZONE_KEY)
        val phoneTimezone: String,

        @Json(name = FCM_TOKEN_KEY)
        val fcmToken: String?
){
        companion object{
                private const val NAME_KEY = "name"
                private const val EMAIL_KEY = "email"
                private const val PHONE_NUMBER_KEY = "phone_number"
                private const val PHOTO_URL_KEY = "photo_url"
                private const val PROFILE_ROLE_KEY = "profile_role"
                private const val PHONE_ACC_ID_KEY = "phone_acc_id"
                private const val FCM_TOKEN_KEY = "fcm_token"
                private const val PHONE_OS_KEY= "phone_OS"
                private const val PHONE_LANG_KEY = "phone_lang"
                private const val PHONE_TIMEZONE_KEY = "phone_timezone"
        }
}
