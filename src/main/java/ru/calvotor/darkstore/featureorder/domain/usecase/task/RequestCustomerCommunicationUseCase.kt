/*
 * Asks the backend to connect the worker with an order's customer, but only after the user's
 * settings allow it, and reports each outcome to analytics under the event hv_customer_call. run
 * goes through three try blocks in order: a settings check, the communication request with an
 * optional replacement number, and a success event. A failing step tracks an event with its own
 * message type and then rethrows, so later steps are skipped.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

class RequestCustomerCommunicationUseCase(
    private val dataSource: OrderDataSource,
    private val shiftDataSource: ShiftDataSource,
    private val userShift: IUserShift,
    private val userPhoneSettings: IUserPhoneSettings,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<RequestCustomerCommunicationUseCase.RequestValues, Unit>() {

    data class RequestValues(
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    @Suppress("RedundantSuspendModifier")
    override suspend fun run(requestValues: RequestValues) {
        Log.dr("orderId: ${requestValues.orderId}")

        // These two entries are the base of every event in run; each event adds one message entry
        // to them.
        val params = mapOf(
            "order_id" to requestValues.orderId,
            "shift_warehouse_id" to userShift.warehouseId
        )

        try {
            val settings = shiftDataSource.getUserSettingsWithTimeout()
            // This exception is thrown inside the try, so the catch below tracks it as
            // DIRECT_NO_MASKING before wrapping it again.
            if (!settings.hasVirtualAtsOn()) throw CustomerCommunicationDeniedException(Exception("VIRTUAL_ATS_ON feature not found"))
        } catch (e: Exception) {
            // A cancelled caller is no denial: its cancellation goes on untracked.
            currentCoroutineContext().ensureActive()
            // The message type depends on the failure: a denial from the settings check is tracked
            // differently from an error raised while fetching the settings.
            trackCustomerCallAction(e, params.analyticValues())
            // Whatever failed, the caller gets a CustomerCommunicationDeniedException whose cause
            // is the caught exception, and the request step never runs.
            throw CustomerCommunicationDeniedException(e)
        }
        try {
            // The replacement number is sent only when useReplacementNumber is on; otherwise null
            // is passed and the request carries no number.
            val replacementNumber = if (userPhoneSettings.useReplacementNumber) {
                userPhoneSettings.replacementNumber
            } else {
                null
            }
            dataSource.postCustomerCommunicationRequest(requestValues.orderId, replacementNumber)
        } catch (e: Exception) {
            // A failed request is tracked as BACK_CALL_ERROR and the original exception is
            // rethrown unwrapped, unlike the settings step.
            analytics.track(
                "hv_customer_call",
                (params + ("message" to Analytics.Companion.CustomerCommunicationMessageType.BACK_CALL_ERROR.toString())).analyticValues()
            )
            throw e
        }
        // The request has already succeeded here, yet if tracking the success event throws, an
        // error event is tracked and the exception still reaches the caller.
        try {
            analytics.track(
                "hv_customer_call",
                (params + ("message" to Analytics.Companion.CustomerCommunicationMessageType.BACK_CALL_SUCCESS.toString())).analyticValues()
            )
        } catch (e: Exception) {
            analytics.track(
                "hv_customer_call",
                (params + ("message" to Analytics.Companion.CustomerCommunicationMessageType.BACK_CALL_ERROR.toString())).analyticValues()
            )
            throw e
        }
    }

    /**
     * CustomerCommunicationDeniedException maps to DIRECT_NO_MASKING and any other exception to
     * DIRECT_INTERNET_ERROR; params arrive already converted by analyticValues at the call site.
     */
    private fun trackCustomerCallAction(
        e: Exception,
        params: Map<String, String>
    ) {
        if (e is CustomerCommunicationDeniedException) {
            analytics.track(
                "hv_customer_call",
                params + ("message" to Analytics.Companion.CustomerCommunicationMessageType.DIRECT_NO_MASKING.toString())
            )
        } else {
            analytics.track(
                "hv_customer_call",
                params + ("message" to Analytics.Companion.CustomerCommunicationMessageType.DIRECT_INTERNET_ERROR.toString())
            )
        }
    }
}
