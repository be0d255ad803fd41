/*
 * Builds the JSON body that adds a care-team member by phone number for the listed device ids.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCareTeamRequest(@Json(name = "care_team_member_phone_number") val phoneNumber: String,
                                 @Json(name = "device_ids") val deviceIds: List<String>)
