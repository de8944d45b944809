/*
 * Checks that the user's settings allow a phone back-call, asks the order data source to set up
 * customer communication for the order, and records each outcome as an "hv_customer_call"
 * analytics event. Every event shares one map of the order id and the shift warehouse id, plus a
 * "message" entry naming the outcome. Any failure in the settings check reaches the caller as a
 * CustomerCommunicationDeniedException, while a failure in the post is rethrown unchanged.
 */
package app.obvorio.featureorder.domain.usecase.task

import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import javax.inject.Inject

class RequestCustomerCommunicationUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    private val shiftDataSource: ShiftDataSource,
    private val userShift: IUserShift,
    private val userPhoneSettings: IUserPhoneSettings,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<RequestCustomerCommunicationUseCase.RequestValues, Unit>() {

    override suspend fun run(requestValues: RequestValues) {
        Log.dr("orderId: ${requestValues.orderId}")
        // Built once and reused by every event, each adding only its own "message" entry.
        val map = mapOf(
            "order_id" to requestValues.orderId,
            "shift_warehouse_id" to userShift.warehouseId,
        )
        try {
            val result = shiftDataSource.getUserSettingsWithTimeout()
            // A settings result without the back-call feature is turned into an exception here, so
            // it is handled by the catch below.
            if (!result.hasPhoneBackCall()) {
                throw CustomerCommunicationDeniedException(
                    Exception("MASKING_PHONE_BACK_CALL feature not found")
                )
            }
        } catch (e: Exception) {
            // If the coroutine was cancelled, this throws its CancellationException, so
            // cancellation is neither tracked nor wrapped as a denial.
            currentCoroutineContext().ensureActive()
            // The denial thrown above is tracked as DIRECT_NO_MASKING, and any other settings
            // failure, such as a timeout, as DIRECT_INTERNET_ERROR.
            if (e is CustomerCommunicationDeniedException) analytics.track(
                "hv_customer_call", map + (
                    "message" to Analytics.Companion.CustomerCommunicationMessageType.DIRECT_NO_MASKING.toString()
                )
            )
            else analytics.track(
                "hv_customer_call", map + (
                    "message" to Analytics.Companion.CustomerCommunicationMessageType.DIRECT_INTERNET_ERROR.toString()
                )
            )
            // Every case is wrapped, including the denial itself, so callers only need to catch
            // one type.
            throw CustomerCommunicationDeniedException(e)
        }

        try {
            // The replacement number is sent only when the user has switched it on; otherwise null
            // is passed.
            val replacementNumber =
                if (userPhoneSettings.useReplacementNumber) userPhoneSettings.replacementNumber
                else null
            dataSource.postCustomerCommunicationRequest(
                requestValues.orderId,
                replacementNumber,
            )
        } catch (e: Exception) {
            analytics.track(
                "hv_customer_call", map + (
                    "message" to Analytics.Companion.CustomerCommunicationMessageType.BACK_CALL_ERROR.toString()
                )
            )
            throw e
        }

        // The request is already posted at this point, so if tracking the success event throws, a
        // BACK_CALL_ERROR event is tracked and the exception is rethrown.
        try {
            analytics.track(
                "hv_customer_call", map + (
                    "message" to Analytics.Companion.CustomerCommunicationMessageType.BACK_CALL_SUCCESS.toString()
                )
            )
        } catch (e: Exception) {
            analytics.track(
                "hv_customer_call", map + (
                    "message" to Analytics.Companion.CustomerCommunicationMessageType.BACK_CALL_ERROR.toString()
                )
            )
            throw e
        }
    }

    data class RequestValues(val orderId: String) : BaseCoroutinesUseCase.RequestValues

}
