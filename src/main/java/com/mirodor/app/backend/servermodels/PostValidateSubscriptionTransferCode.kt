/*
 * Holds a code and an ICCID string, which Moshi serializes under the keys "code" and "iccid".
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostValidateSubscriptionTransferCode(
    @Json(name = "code") val code: String,
    @Json(name = "iccid") val iccid: String
)
