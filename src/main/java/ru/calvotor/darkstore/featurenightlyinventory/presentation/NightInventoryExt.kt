/*
 * Maps a snackbar state to the message the user sees, by looking up a string resource through the
 * given Context. Several states share one message. Any state without its own branch, including
 * null, falls back to the error_action_not_available text.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation

import android.content.Context
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState

/**
 * Because state is nullable, a null argument reaches the else branch instead of throwing. Any
 * SnackbarState value added later also lands in else until it gets its own branch. The Context
 * must be able to resolve this module's R resources.
 */
fun getSnackbarEventText(context: Context, state: SnackbarState?): String =
    when (state) {
        // BARCODE_NOT_FOUND and BARCODE_UNKNOWN produce the same unknown-barcode text, so the
        // message does not tell the two cases apart.
        SnackbarState.BARCODE_NOT_FOUND, SnackbarState.BARCODE_UNKNOWN ->
            context.getString(R.string.nightly_inventory_snackbar_unknown_barcode)

        // USER_MISMATCH and TASK_STARTED both show the task-bound error.
        SnackbarState.USER_MISMATCH, SnackbarState.TASK_STARTED ->
            context.getString(R.string.nightly_inventory_error_task_bound)

        SnackbarState.TASK_MUST_BE_RUNNING ->
            context.getString(R.string.nightly_inventory_snackbar_need_start_task)

        SnackbarState.USER_ALREADY_HAS_TASK ->
            context.getString(R.string.nightly_inventory_snackbar_user_already_has_task)

        SnackbarState.FIX_INPUT_ERRORS ->
            context.getString(R.string.nightly_inventory_accept_btn_error)

        SnackbarState.PRODUCT_CATEGORY_IS_ABSENT ->
            context.getString(R.string.nightly_inventory_accept_error_category_is_absent)

        // This is the REVIZOR variant of the absent-category case and has its own string, separate
        // from PRODUCT_CATEGORY_IS_ABSENT.
        SnackbarState.PRODUCT_CATEGORY_IS_ABSENT_REVIZOR ->
            context.getString(R.string.nightly_inventory_accept_error_category_is_absent_revisor)

        SnackbarState.CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION ->
            context.getString(R.string.nightly_inventory_accept_error_category_forbidden)

        SnackbarState.NEED_RECOUNT_ALL_PRODUCTS ->
            context.getString(R.string.nightly_inventory_need_count_all)

        SnackbarState.NO_PRODUCTS_TO_INVENTORY_FOUND_IN_TASK ->
            context.getString(R.string.nightly_inventory_accept_error_not_found_in_task)

        SnackbarState.INVALID_ITERATION_STATUS ->
            context.getString(R.string.nightly_inventory_not_inventoried_error_invalid_iteration_state)

        SnackbarState.PRODUCT_NOT_FOUND_IN_ITERATION ->
            context.getString(R.string.nightly_inventory_product_not_found_in_iteration_error)

        SnackbarState.NO_DISCREPANCY_FOUND ->
            context.getString(R.string.nightly_inventory_no_discrepancy_found_error)

        SnackbarState.DISCREPANCY_CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION ->
            context.getString(R.string.nightly_inventory_forbiden_for_nightly_revision)

        else -> context.getString(R.string.error_action_not_available)
    }
