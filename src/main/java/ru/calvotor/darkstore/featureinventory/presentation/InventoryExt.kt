/*
 * Maps a nullable SnackbarState to what the inventory snackbar needs: a display duration and a
 * localized message read through the given Context. The two functions are independent and can be
 * called in any order, and both accept null.
 */
package ru.calvotor.darkstore.featureinventory.presentation

import android.content.Context
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle

/**
 * Возвращает длительность показа снекбара, исходя из текущего состояния
 */

fun getSnackbarDuration(state: SnackbarState?): Int {
    // The state name is logged before the lookup; for a null state the safe call passes null to
    // Log.d.
    Log.d(state?.name)
    // The when has only an else branch, so every state, null included, yields DURATION_SHORT.
    return when (state) {
        else -> {
            // Все события пока показываются короткое время
            SnackbarStateBundle.DURATION_SHORT
        }
    }
}

/**
 * Возвращает текст события, исходя из текущего состояния
 */
fun getSnackbarEventText(context: Context, state: SnackbarState?, extra: String? = null): String {
    // Each listed state maps to one string resource; only PRODUCT_WEIGHT_IS_TOO_BIG uses extra,
    // and any other value, null included, falls to the generic not-available message.
    return when (state) {
        SnackbarState.BARCODE_UNKNOWN -> {
            context.getString(R.string.inventory_snackbar_unknown_barcode)
        }
        SnackbarState.TASK_HAVE_A_RESPONSIBLE -> {
            context.getString(R.string.inventory_snackbar_task_have_a_responsible)
        }
        SnackbarState.NEED_START_TASK -> {
            context.getString(R.string.inventory_snackbar_need_start_task)
        }
        SnackbarState.USER_ALREADY_HAS_TASK -> {
            context.getString(R.string.inventory_snackbar_user_already_has_task)
        }
        SnackbarState.TASK_IS_EMPTY -> {
            context.getString(R.string.inventory_snackbar_task_is_empty)
        }
        SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS -> {
            context.getString(R.string.inventory_snackbar_product_not_scanned_on_stocks)
        }
        SnackbarState.PRODUCT_STOCKS_CHANGED -> {
            context.getString(R.string.inventory_snackbar_product_stock_changed)
        }
        SnackbarState.PRODUCT_BLOCKED_MANUALLY -> {
            context.getString(R.string.inventory_product_bloked_manually)
        }
        SnackbarState.PRODUCT_WEIGHT_IS_TOO_BIG -> {
            // A null extra becomes an empty string so the format argument is always supplied; with
            // extra = "kg", "kg" is passed as the argument.
            val unit = extra ?: ""
            context.getString(R.string.inventory_snackbar_product_weight_is_too_big, unit)
        }
        SnackbarState.PRODUCT_UNLOCK_PART_DATES -> {
            context.getString(R.string.snackbar_event_goods_part_unlock_action)
        }
        SnackbarState.UNSUPPORTED_PRODUCT -> {
            context.getString(R.string.snackbar_product_from_this_category_cannot_be_added)
        }
        else -> {
            context.getString(R.string.error_action_not_available)
        }
    }
}
