/*
 * Turns a SnackbarState into the localized message shown in a snackbar, choosing the text from the
 * state's event and reading it from the given Context.
 */
package ru.calvotor.darkstore.featureassignment.presentation.utils

import android.content.Context

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.ADD_COMMENT_TO_OTHER_TYPE_TASK
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.CHOOSE_RESPONSIBLE
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.CHOOSE_TASK_TYPE
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent.SETUP_ASSIGN_TIME

/**
 * Five events have their own strings from this feature's resources. Any other event falls back to
 * the shared core UI "action not available" string, so the function always returns a non-null
 * String.
 */
fun getSnackbarEventText(context: Context, state: SnackbarState): String =
    when (state.event) {
        CHOOSE_RESPONSIBLE -> context.getString(R.string.snackbar_assignment_choose_responsible)
        CHOOSE_TASK_TYPE -> context.getString(R.string.snackbar_assignment_choose_task_type)
        SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE ->
            context.getString(R.string.snackbar_assignment_selected_responsible_are_not_available)

        ADD_COMMENT_TO_OTHER_TYPE_TASK ->
            context.getString(R.string.snackbar_assignment_add_comment_to_other_type_task)

        SETUP_ASSIGN_TIME -> context.getString(R.string.snackbar_assignment_setup_time)

        else -> context.getString(ru.calvotor.darkstore.core_ui.R.string.error_action_not_available)
    }
