/*
 * Turns a snack bar state into what the UI shows: a fixed duration and a localized message taken
 * from the feature's string resources.
 */
package ru.calvotor.darkstore.featureattachments.presentation

import android.content.Context
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.featureattachments.presentation.model.SnackBarState

/**
 * Always returns the short duration, whatever the event is. The event is used only for the debug
 * log line.
 */
fun getSnackBarDuration(event: SnackBarState.SnackBarEvent?) = SnackBarState.DURATION_SHORT.also {
    Log.d(event?.name)
}

/**
 * Maps each listed event to its own string; for example, FILE_DAMAGED yields the damaged-file
 * text. Any event not listed falls through to else and shows the generic action-not-available
 * error.
 */
fun getSnackBarEventText(context: Context, state: SnackBarState) = when (state.event) {
    SnackBarState.SnackBarEvent.IMAGE_UPLOADING_FAILED -> context.getString(R.string.supply_attachments_retry)

    SnackBarState.SnackBarEvent.FILE_DAMAGED -> context.getString(R.string.supply_attachments_snackbar_file_damaged)

    SnackBarState.SnackBarEvent.ADD_ATTACHMENTS -> context.getString(R.string.supply_attachments_no_attachments_error)

    SnackBarState.SnackBarEvent.ATTACHMENTS_MAX_SIZE_EXCEEDED ->
        context.getString(R.string.supply_attachments_max_size_exceeded)

    SnackBarState.SnackBarEvent.TOO_MANY_ATTACHMENTS ->
        context.getString(R.string.supply_attachments_too_many_files)

    SnackBarState.SnackBarEvent.ONE_ATTACHMENT_ALREADY_EXIST ->
        context.getString(R.string.supply_attachment_already_exists_one)

    SnackBarState.SnackBarEvent.MANY_ATTACHMENT_ALREADY_EXIST ->
        context.getString(R.string.supply_attachment_already_exists_many)

    SnackBarState.SnackBarEvent.IMAGE_UPLOADING_FAILED_BY_TIMEOUT ->
        context.getString(R.string.supply_attachments_timeout_exceeded)

    else -> context.getString(R.string.error_action_not_available)
}
