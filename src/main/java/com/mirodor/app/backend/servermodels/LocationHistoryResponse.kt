/*
 * Location history reply, in which both the history list and the status are required.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHistoryResponse(
    val history: List<History>,
    val status: String,
) {
    /**
     * Status is wrapped in single quotes, while history prints through the list's own toString.
     */
    override fun toString(): String =
        "LocationHistoryResponse(history=" + history + ", status='" + status + "')"
}
