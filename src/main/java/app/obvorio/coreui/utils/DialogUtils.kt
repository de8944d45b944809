/*
 * Turns an optional exception into a user-facing error string and resolves it through an optional
 * context. Network, critical-API and plain-API failures each get their own text, and a known code
 * in the exception message can pick a more specific one. Every other case, including a null
 * exception, uses the caller's default resource.
 */
package app.obvorio.coreui.utils

import android.content.Context
import androidx.annotation.StringRes
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CriticalApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.coreui.R

object DialogUtils {
    fun getErrorMessage(context: Context?, exception: Exception?, @StringRes defaultMessage: Int = R.string.error_failed_to_load_data): String {
        return if (exception != null) {
            // The `when` arms are tested in order, so a CriticalApiException is caught by its own
            // arm before the general ApiException arm is tried.
            when (exception) {
                is NetworkException -> getDefaultError(context, R.string.error_no_internet_try_again_later)
                is CriticalApiException -> {
                    // The message is checked against the no-warehouse code: a match gives the
                    // warehouse-not-found text, and any other critical code gives the generic
                    // not-available text.
                    val id = when (ApiException.isValidCode(exception.message, ApiException.ApiCodeError.NO_WAREHOUSE_ASSIGNED)) {
                        true -> R.string.error_warehouse_not_found
                        false -> R.string.error_action_not_available
                    }
                    getDefaultError(context, id)
                }
                is ApiException -> {
                    // Only the finished-orders code gets its own text; every other API error falls
                    // back to the caller's default message.
                    when (ApiException.isValidCode(exception.message, ApiException.ApiCodeError.TASK_HAS_FINISHED_ORDERS)) {
                        true -> getDefaultError(context, R.string.delivery_list_snackbar_has_finished_orders)
                        false -> getDefaultError(context, defaultMessage)
                    }
                }
                else -> getDefaultError(context, defaultMessage)
            }
        } else {
           getDefaultError(context, defaultMessage)
        }
    }

    /**
     * With a null context no resource can be resolved, so a fixed literal is returned whichever
     * message id was requested.
     */
    private fun getDefaultError(context: Context?, @StringRes defaultMessage: Int): String {
        return context?.getString(defaultMessage) ?: "Не удалось загрузить данные"
    }
}
