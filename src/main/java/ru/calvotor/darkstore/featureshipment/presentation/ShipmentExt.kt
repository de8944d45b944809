package ru.calvotor.darkstore.featureshipment.presentation

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle

/**
 * Расширение для MutableSharedFlow, при котором в него может быть добавлен только один объект одновременно.
 * Предыдущий объект, если он уже был добавлен, будет удален, а новый - добавлен
 * @param T - тип объекта, который должен добавлен в поток
 */
fun <T> createSingleState(flow: MutableSharedFlow<T>) = MutableSharedFlow<T>(
    replay = 1,
    extraBufferCapacity = 0,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)

/**
 * Функция возвращает интервал длительности отображения SnackBar на экране
 */
@SuppressLint("WrongConstant")
fun getSnackbarDuration(snackbarType: SnackbarState?): Int {
    // The safe call passes null to the log when no type is given.
    Log.d(snackbarType?.name)
    // The when has only an else branch, so every type, null included, gets DURATION_SHORT.
    return when (snackbarType) {
        else -> SnackbarStateBundle.DURATION_SHORT
    }
}

/**
 * Функция возвращает текст, соответствующий типу SnackBar для пользователя
 */
fun getSnackbarEventText(context: Context, snackbarType: SnackbarState?): String {
    // A null type and any type not listed below get the same text as SOMETHING_WENT_WRONG.
    return when (snackbarType) {
        // Each listed type maps to its own string; keep this list in step with SnackbarState,
        // since a new value falls silently into else.
        SnackbarState.BARCODE_UNKNOWN               -> context.getString(R.string.shipment_snackbar_barcode_unknown)
        SnackbarState.TASK_HAVE_A_RESPONSIBLE       -> context.getString(R.string.shipment_snackbar_task_have_a_responsible)
        SnackbarState.USER_ALREADY_HAS_TASK         -> context.getString(R.string.shipment_snackbar_user_already_has_task)
        SnackbarState.PRODUCT_STOCKS_CHANGED        -> context.getString(R.string.shipment_snackbar_product_stocks_changed)
        SnackbarState.PRODUCT_OUT_OF_STOCKS         -> context.getString(R.string.shipment_snackbar_product_out_of_stocks)
        SnackbarState.PRODUCT_WEIGHT_EXCESS_ON_STOCKS-> context.getString(R.string.shipment_snackbar_product_excess_weight_chip)
        SnackbarState.UNSUPPORTED_PRODUCT           -> context.getString(R.string.snackbar_product_from_this_category_cannot_be_added)
        SnackbarState.SOMETHING_WENT_WRONG          -> context.getString(R.string.error_action_not_available)

        else -> context.getString(R.string.error_action_not_available)
    }
}
