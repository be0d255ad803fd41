/*
 * Holds one history entry read by Moshi, which uses the property names directly as JSON keys;
 * place is the only nullable field.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class History(
    val connected_to: List<ConnectedTo>,
    val place: Place?,
    val points: List<Point>,
    val time_since: Long,
    val time_to: Long,
    val type: String
) {
    // The type is shown in single quotes.
    override fun toString(): String {
        // A null place is printed as the text null.
        return "History(connected_to=" + connected_to + ", place=" + place + ", points=" + points + ", time_since=" +
            time_since + ", time_to=" + time_to + ", type='" + type + "')"
    }
}
