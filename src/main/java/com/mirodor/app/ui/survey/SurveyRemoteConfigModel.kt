/*
 * Top-level JSON shape holding the survey list, parsed by Moshi.
 */
package com.mirodor.app.ui.survey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SurveyRemoteConfigModel(
    val surveys: List<Survey>
)
