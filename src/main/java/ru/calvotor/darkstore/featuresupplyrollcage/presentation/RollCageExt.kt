/*
 * Turns a SnackbarState into what a snackbar shows. getSnackbarDuration gives the display length,
 * and getSnackbarEventText gives the localized message, read from this feature's string resources
 * through the given Context. Both functions accept a null state and keep no state between calls.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation

import android.content.Context
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * Logs the state's name, which is null for a null receiver, then returns
 * SnackbarStateBundle.DURATION_SHORT for every state, because the when has only an else branch; a
 * state that needs another length needs its own branch above else.
 */
fun SnackbarState?.getSnackbarDuration(): Int {
    Log.d(this?.name)
    return when (this) {
        else -> SnackbarStateBundle.DURATION_SHORT
    }
}

/**
 * Maps each listed state to one string resource, while a null state or any state not listed falls
 * through to the generic error_action_not_available text. The extra argument is read only for
 * PRODUCT_WEIGHT_IS_TOO_BIG and is ignored for every other state.
 */
fun getSnackbarEventText(context: Context, state: SnackbarState?, extra: String? = null): String {
    return when (state) {
        SnackbarState.BARCODE_NOT_FOUND ->
            context.getString(R.string.roll_cage_snackbar_barcode_not_found)
        SnackbarState.TASK_TAKEN_BY_ANOTHER_USER ->
            context.getString(R.string.roll_cage_snackbar_task_taken_by_another_user)
        SnackbarState.STORE_ADMIN_USER_MISMATCH ->
            context.getString(R.string.roll_cage_snackbar_store_admin_user_mismatch)
        SnackbarState.OTHER_USER_MISMATCH ->
            context.getString(R.string.roll_cage_snackbar_goods_manager_user_mismatch)
        SnackbarState.TASK_STARTED ->
            context.getString(R.string.roll_cage_snackbar_task_started)
        SnackbarState.ISSUE_AN_INCOME ->
            context.getString(R.string.roll_cage_placement_snackbar_click_coming)
        SnackbarState.NEED_START_TASK ->
            context.getString(R.string.roll_cage_snackbar_need_start_task)
        SnackbarState.NEED_START_ACCOUNTING_TASK ->
            context.getString(R.string.roll_cage_accounting_need_to_start_task)
        SnackbarState.NEED_START_TASK_CONTINUE ->
            context.getString(R.string.roll_cage_snackbar_need_start_task_continue)
        SnackbarState.DISCREPANCY_COMMITTED ->
            context.getString(R.string.roll_cage_discrepancy_snackbar_title)
        SnackbarState.ACCEPTANCE_QUANTITY_ZERO ->
            context.getString(R.string.roll_cage_snackbar_part_quantity_zero)
        SnackbarState.ACCEPTANCE_PART_INVALID ->
            context.getString(R.string.roll_cage_snackbar_part_invalid)
        SnackbarState.PRODUCT_UNLOCK_PART_DATES ->
            context.getString(R.string.snackbar_event_goods_part_unlock_action)
        SnackbarState.WEIGHT_DEFECTS_FORBIDDEN ->
            context.getString(R.string.roll_cage_weight_snackbar_title)
        SnackbarState.FIX_ERRORS_TO_COMMIT_DEFECTS ->
            context.getString(R.string.roll_cage_commit_defects_snackbar_title)
        SnackbarState.PRODUCT_UNACCEPTED ->
            context.getString(R.string.roll_cage_snackbar_product_unaccepted)
        SnackbarState.PRODUCT_WEIGHT_IS_TOO_BIG ->
            context.getString(R.string.roll_cage_snackbar_product_weight_is_too_big, extra ?: "")
        SnackbarState.TASK_SUSPENDED ->
            context.getString(R.string.roll_cage_snackbar_task_suspended)
        SnackbarState.INPUT_ERROR ->
            context.getString(R.string.roll_cage_accounting_error_snackbar)
        SnackbarState.NEED_COMMENT ->
            context.getString(R.string.roll_cage_evaluation_snackbar_text)
        SnackbarState.UNSUPPORTED_PRODUCT ->
            context.getString(R.string.snackbar_product_from_this_category_cannot_be_added)
        SnackbarState.FINISH_TTN ->
            context.getString(R.string.roll_cage_list_ttn_informer_text)
        else -> context.getString(R.string.error_action_not_available)
    }
}
