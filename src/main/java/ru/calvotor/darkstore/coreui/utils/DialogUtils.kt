/*
 * Turns an exception, possibly null, into a user-facing message string. Network errors, critical
 * API errors and one specific API code each get their own message. Anything else falls back to a
 * caller-chosen default. All branches go through one resolver, which returns a hard-coded fallback
 * text when no Context is given.
 */
package ru.calvotor.darkstore.coreui.utils

import android.content.Context
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.core_ui.R

object DialogUtils {
    /**
     * When context is null the resource id is ignored and the literal fallback is returned. A
     * NetworkException with a null context therefore gets the same text as any other failure.
     */
    private fun getDefaultError(context: Context?, defaultMessage: Int): String {
        return context?.getString(defaultMessage) ?: "Не удалось загрузить данные"
    }

    /**
     * defaultMessage is returned for a null exception, for unknown exception types and for
     * ApiExceptions without the finished-orders code.
     */
    fun getErrorMessage(context: Context?, e: Exception?, defaultMessage: Int = R.string.error_failed_to_load_data): String {
        return when (e) {
            null -> getDefaultError(context, defaultMessage)
            is NetworkException -> getDefaultError(
                context, R.string.error_no_internet_try_again_later
            )
            is CriticalApiException -> getDefaultError(context, when {
                    ApiException.isValidCode(
                        e.message,
                        ApiException.ApiCodeError.NO_WAREHOUSE_ASSIGNED
                    )
                    -> R.string.error_warehouse_not_found
                    else -> R.string.error_action_not_available
                }
            )
            is ApiException -> {
                // Only when ApiException.isValidCode matches the message against
                // TASK_HAS_FINISHED_ORDERS does the caller's default get replaced.
                if (ApiException.isValidCode(
                        e.message,
                        ApiException.ApiCodeError.TASK_HAS_FINISHED_ORDERS
                    )
                ) {
                    getDefaultError(context, R.string.delivery_list_snackbar_has_finished_orders)
                } else {
                    getDefaultError(context, defaultMessage)
                }
            }
            else -> getDefaultError(context, defaultMessage)
        }
    }
}
