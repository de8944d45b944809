/*
 * Names the survey dialogs that can be shown; pack wraps the dialog in a DialogStateBundle with
 * optional Bundle arguments.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import android.os.Bundle

sealed interface DialogState {
    fun pack(arguments: Bundle? = null) = DialogStateBundle(
        dialog = this,
        arguments = arguments
    )

    object SurveyFinishConfirmation : DialogState
    object SurveyFinishCompleted : DialogState
    object SurveyUserMismatch : DialogState
}
