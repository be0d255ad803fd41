/*
 * Wraps the list of care-team members and the status string that Moshi parses from a care-team
 * response.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareTeamResponse(
    @Json(name = "care_team_members") val careTeamMembers: List<CareTeamMember>,
    @Json(name = "status") val status: String)
