/*
 * Moshi request body carrying one required, non-null care team member id as a Long.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCareTeamMemberRequest(
    @Json(name = "care_team_member_id") val careTeamMemberId: Long
)
