/*
 * Defines the survey snackbar messages, each with its own default string resource. pack wraps a
 * message, an optional exception and optional extra text into a SnackbarStateBundle.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import androidx.annotation.StringRes
import ru.calvotor.darkstore.feature_survey.R

/**
 * textRes is open so each data class can override it with a defaulted constructor parameter and
 * still pass it to the base class.
 */
sealed class SnackbarState(@StringRes open val textRes: Int) {
    data class AnotherUserTask(
        @StringRes override val textRes: Int = R.string.survey_task_not_started_another_user_task_error,
    ) : SnackbarState(textRes)

    data class SurveyStartTask(
        @StringRes override val textRes: Int = R.string.survey_task_not_started_error,
    ) : SnackbarState(textRes)

    data class FixInputError(
        @StringRes override val textRes: Int = R.string.survey_field_quantity_input_error_snackbar_text,
    ) : SnackbarState(textRes)

    fun pack(exception: Exception? = null, extra: String? = null) = SnackbarStateBundle(
        event = this,
        exception = exception,
        extra = extra,
    )
}
