/*
 * Moshi model whose JSON keys come straight from the property names message and status.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceUserConfiguration(
    val message: DeviceUserConfigurationMessage,
    val status: String
)
