/*
 * Moshi request body that pairs one care team member ID with a list of device IDs.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociateCareTeamMemberRequest(
    @Json(name = "care_member_team_id")
    val careTeamMemberId: String,
    @Json(name = "device_ids")
    val deviceIds: List<String>
)
