/*
 * Maps a snackbar state's event to display text. Four feature events use this feature's own string
 * resources, and every other event falls back to a generic error string from the core UI module.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.utils

import android.content.Context

import app.obvorio.coreui.R

import ru.calvotor.darkstore.feature_assignment.presentation.model.SnackbarState

fun getSnackbarEventText(context: Context, state: SnackbarState): String {
    return when (state.event) {
        // The imported R is the core UI one, so this feature's strings need the fully qualified R.
        SnackbarState.SnackbarEvent.CHOOSE_RESPONSIBLE -> context.getString(ru.calvotor.darkstore.feature_assignment.R.string.snackbar_assignment_choose_responsible)
        SnackbarState.SnackbarEvent.CHOOSE_TASK_TYPE -> context.getString(ru.calvotor.darkstore.feature_assignment.R.string.snackbar_assignment_choose_task_type)
        SnackbarState.SnackbarEvent.SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE -> context.getString(ru.calvotor.darkstore.feature_assignment.R.string.snackbar_assignment_selected_responsible_are_not_available)
        SnackbarState.SnackbarEvent.ADD_COMMENT_TO_OTHER_TYPE_TASK -> context.getString(ru.calvotor.darkstore.feature_assignment.R.string.snackbar_assignment_add_comment_to_other_type_task)
        else -> context.getString(R.string.error_action_not_available)
    }
}
