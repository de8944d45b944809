/*
 * Turns a SnackbarState into the text and the duration of a snackbar on the supply defects
 * screens. The activity calls both helpers with the same state each time it shows such a snackbar.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation

import android.content.Context

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle

/**
 * Each listed state reads its own string resource through the given context. A null state, or any
 * enum value without a branch, falls to else and gets the generic action-not-available text, so a
 * new state shows that text until it gets a branch here.
 */
fun getSnackbarEventText(context: Context, event: SnackbarState?): String = when (event) {
    SnackbarState.TASK_PROCESSING_HINT -> { context.getString(R.string.supply_defects_snackbar_task_processing_hint) }
    SnackbarState.BARCODE_NOT_FOUND -> { context.getString(R.string.supply_defects_snackbar_barcode_not_found) }
    SnackbarState.NEED_START_TASK -> { context.getString(R.string.supply_defects_snackbar_need_to_start_task) }
    SnackbarState.USER_ALREADY_HAS_TASK -> { context.getString(R.string.supply_defects_snackbar_user_already_has_task) }
    SnackbarState.ATTACHMENT_ALREADY_EXISTS -> { context.getString(R.string.supply_defects_attachment_already_exists) }
    SnackbarState.CAMERA_PERMISSION_REQUIRED -> { context.getString(R.string.supply_defects_permissions_required) }
    SnackbarState.IMAGE_UPLOADING_FAILED -> { context.getString(R.string.supply_defects_image_uploading_failed) }
    SnackbarState.NEED_FILL_ALL_FIELDS -> { context.getString(R.string.supply_defects_snackbar_product_record_need_fill_all_fields) }
    SnackbarState.PRODUCT_RETURN_TO_CHECK_LIST -> { context.getString(R.string.supply_defects_snackbar_product_return_to_check) }
    else -> { context.getString(R.string.error_action_not_available) }
}

/**
 * Logs the state's name, or null when no state is given, and then returns DURATION_SHORT for every
 * input. The state therefore changes only the log line, never the duration.
 */
fun getSnackbarDuration(state: SnackbarState?) = state.let {
    Log.d(it?.name)
    SnackbarStateBundle.DURATION_SHORT
}
