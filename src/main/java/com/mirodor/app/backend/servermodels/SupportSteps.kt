/*
 * One support step parsed by Moshi: a required id, plus optional metadata and string values.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportSteps(
  @Json(name = "id") val id: String,
  @Json(name = "metadata") val metadata: Metadata?,
  @Json(name = "value") val value: List<String>?
)
