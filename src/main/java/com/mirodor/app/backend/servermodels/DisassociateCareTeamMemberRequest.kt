/*
 * Request body listing ids to disassociate; the Kotlin name deviceIds is sent under the key
 * care_team_member_association_ids.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisassociateCareTeamMemberRequest(
    @Json(name = "care_team_member_association_ids")
    val deviceIds: List<Long>,
)
