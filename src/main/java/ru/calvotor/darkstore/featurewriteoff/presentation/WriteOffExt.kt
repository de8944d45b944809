/*
 * Presentation helpers for the write-off feature: barcode position constants, snackbar duration
 * and message lookup for a SnackbarEvent, and filters that split a mixed list of product parts by
 * concrete subtype. The functions share no state and can be called in any order. Only the message
 * lookup needs a Context, which it uses to resolve string resources.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation

import android.content.Context
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.*
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPart
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem

/**
 * Top-level const vals are compile-time constants, so their values are inlined wherever they are
 * used.
 */
const val BARCODE_CODE_START = 2
const val BARCODE_CODE_END = 7
const val BARCODE_WEIGHT_END = 12
const val BARCODE_MAX_LENGTH = 13

/**
 * Logs the event's name, or null when no event is given, and then returns
 * SnackbarState.DURATION_SHORT whatever the event is.
 */
fun getSnackbarDuration(state: SnackbarEvent?): Int {
    Log.d(state?.name)
    return SnackbarState.DURATION_SHORT
}

/**
 * Resolves the message through the Context. A null event, or any event not listed below, falls to
 * the else branch and gets the generic action-not-available text. Because the subject is nullable,
 * the else branch is required for the when to be exhaustive.
 */
fun getSnackbarEventText(context: Context, state: SnackbarEvent?): String = when (state) {
    BARCODE_UNKNOWN -> context.getString(R.string.write_off_snackbar_barcode_unknown)
    TASK_HAVE_A_RESPONSIBLE -> context.getString(R.string.write_off_snackbar_task_have_a_responsible)
    NEED_START_TASK -> context.getString(R.string.write_off_snackbar_need_start_task)
    NEED_START_TASK_FOR_WRITE_OFF -> context.getString(R.string.write_off_snackbar_need_start_task_for_write_off)
    NEED_START_TASK_FOR_DELETE_TASK -> context.getString(R.string.write_off_snackbar_need_start_task_to_cancel)
    PRODUCT_SETS_NOT_FOUND -> context.getString(R.string.write_off_coffee_snackbar_error_no_recipe)
    UNEXPECTED_CATEGORY -> context.getString(R.string.write_off_snackbar_unexpected_category)
    NON_EXPIRABLE_CATEGORY -> context.getString(R.string.write_off_snackbar_non_expirable_category)
    UNEXPECTED_CATEGORY_FROV -> context.getString(R.string.write_off_snackbar_product_not_frov)
    PRODUCT_MORE_POSSIBLE -> context.getString(R.string.write_off_snackbar_product_increment_overflow)
    PRODUCT_UNLOCK_PART_DATES -> context.getString(R.string.snackbar_event_goods_part_unlock_action)
    PRODUCT_DOES_NOT_EXIST_ON_STOCKS -> context.getString(R.string.write_off_snackbar_more_than_stocks)
    PRODUCT_MISSING_IN_TASK -> context.getString(R.string.write_off_snackbar_product_missing_in_task)
    PRODUCT_ID_OUT_OF_STOCK -> context.getString(R.string.write_off_snackbar_product_is_out_of_stock)
    USER_ALREADY_HAS_TASK -> context.getString(R.string.write_off_snackbar_user_already_has_task)
    PRODUCT_INCORRECT_COUNT -> context.getString(R.string.write_off_snackbar_product_count_incorrect)
    PRODUCT_HAS_TASK_BY_BLOCK -> context.getString(R.string.write_off_snackbar_product_has_task_by_block)
    PRODUCT_BLOCKED_MANUALLY -> context.getString(R.string.write_off_product_bloked_manually)
    // This branch is qualified with the enum name, but it matches the same way as the unqualified
    // branches above.
    SnackbarEvent.UNSUPPORTED_PRODUCT -> context.getString(R.string.snackbar_product_from_this_category_cannot_be_added)
    else -> context.getString(R.string.error_action_not_available)
}

/**
 * Keeps only elements whose runtime type is WriteOffProductPiecePartItem, in iteration order, in a
 * new ArrayList on each call. For example, [piece, weight, piece] yields a list of the two pieces,
 * and empty input yields an empty list.
 */
fun Iterable<WriteOffProductPart>.transformAsPiecePart(): ArrayList<WriteOffProductPiecePartItem> =
    filterIsInstanceTo(ArrayList())

/**
 * Works like transformAsPiecePart but keeps WriteOffProductWeightPartItem elements, so [piece,
 * weight] yields only the weight item.
 */
fun Iterable<WriteOffProductPart>.transformAsWeightPart(): ArrayList<WriteOffProductWeightPartItem> =
    filterIsInstanceTo(ArrayList())
