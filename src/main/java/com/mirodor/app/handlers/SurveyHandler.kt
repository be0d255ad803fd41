package com.mirodor.app.handlers

import androidx.annotation.Keep
import com.mirodor.app.ui.survey.SurveyModel
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.flow.Flow

interface SurveyHandler {
    @JsonClass(generateAdapter = true)
    @Keep
    data class SurveyViewModel(
        val title: String,
        val show: Boolean,
    )

    fun setSurveyModel(surveyModel: SurveyModel)

    fun dismiss()

    fun show()

    fun getSurveyModel(): SurveyModel

    fun getSurveyViewModelFlow(): Flow<SurveyViewModel>

    /** The same as getSurveyViewModelFlow. */
    val surveyUpdateFlow: Flow<SurveyViewModel>

    /** Re-evaluates the stored survey and publishes the result (the same as show). */
    fun checkSurvey()
}
