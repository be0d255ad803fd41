/*
 * Moshi model wrapping a single non-null account id string sent as "phone_acc_id".
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignOutUserAccountRequest(
    @Json(name = "phone_acc_id")
    val phoneAccId: String
)
