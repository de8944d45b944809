/*
 * Maps snackbar states to display durations and localized texts for the supply package screens. It
 * also formats a product part's production and best-before dates into one list-item string.
 */
package ru.calvotor.darkstore.featuresupply.presentation

import android.content.Context
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageProductPart
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarStateBundle

/**
 * Расширения и утилиты
 */

fun getSnackbarDurationSupplyPackage(state: SnackbarState?): Int =
    when(state) {
        else -> {
            // Every state, null included, falls into the else branch, so the duration is always
            // the short one; the state name is only logged.
            Log.d(state?.name)
            SnackbarStateBundle.DURATION_SHORT
        }
    }

/**
 * States without a dedicated string use the caller's msg, and the generic action-not-available
 * text when msg is null; a null state takes the same path.
 */
fun getSnackbarEventTextSupplyPackage(context: Context, state: SnackbarState?, msg: String? = null) : String =
    when(state){
        SnackbarState.UNABLE_TO_ACCEPT_PRODUCT -> context.getString(R.string.supply_snackbar_event_unable_to_accept_product)
        SnackbarState.BARCODE_UNKNOWN -> context.getString(R.string.supply_snackbar_barcode_unknown_default)
        SnackbarState.NEED_START_TASK -> context.getString(R.string.supply_snackbar_event_need_start)
        SnackbarState.USER_ALREADY_HAS_TASK -> context.getString(R.string.supply_package_snackbar_user_already_has_task)
        SnackbarState.UNSUPPORTED_PRODUCT -> context.getString(R.string.snackbar_product_from_this_category_cannot_be_added)
        else -> msg ?: context.getString(R.string.error_action_not_available)
    }

fun SupplyPackageProductPart.toPairDescription(context: Context): String {
    // Both dates go through DateUtils with the false flag and fill the template in production,
    // then best-before order.
    return context.getString(
        R.string.field_part_date_on_list_item,
        DateUtils.toUserDateFormat(productionDate, false),
        DateUtils.toUserDateFormat(bestBeforeDate, false)
    )
}
