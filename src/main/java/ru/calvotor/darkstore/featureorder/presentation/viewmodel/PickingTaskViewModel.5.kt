package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.ApiException.Companion.isValidCode
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import javax.inject.Provider

open class PickingTaskViewModel : BaseViewModel() {

    private lateinit var pickedQueueJob: Job

    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase> = get()

    private val analytics: Analytics = get()

    private val phoneSettings: Provider<IUserPhoneSettings> = get()
    private val account: IAccount = get()

    val orderTask: MutableLiveData<OrderTask> = MutableLiveData()
    val customerCallState: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * The button starts in the default CustomerCallButtonState until a call request changes it.
     */
    val customerCallButtonState: MutableLiveData<CustomerCallButtonState> = mutableLiveDataDefault(CustomerCallButtonState())

    private val userShift = get<Provider<IUserShift>>()

    private val currentOrder = MutableLiveData<OrderDetails?>()

    private val isPackingScanned = MutableLiveData<Boolean>(false)
    private var currentScannedBarcode: String? = null

    private val progressVisibility = MutableLiveData<Boolean>(false)

    companion object

    /**
     * Progress is hidden before branching, so every error path, including the fallback, ends with
     * it hidden. The first matching branch wins, so code checks that an exception type check could
     * also match must stay above that type check.
     */
    internal fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            // The back stack is cleared so the user cannot return to picking screens without an
            // active shift.
            e is NoActiveShiftApiException -> {
                postFragmentState(PickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED, clearBackStack = true)
            }
            // Data is refreshed before the dialog so the screen reflects the cancelled task.
            isValidCode(e.message, ApiCodeError.TASK_CANCELLED) -> {
                updateData()
                showTaskCancelledDialog()
            }
            isValidCode(e.message, ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }
            isValidCode(e.message, ApiCodeError.NOT_ALL_ITEMS_PROCESSED) -> {
                // Both strategies show the same snackbar and differ only in which fragment is
                // shown.
                if (isCrossDocking()) {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                        )
                    )
                    postFragmentState(PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING)
                } else {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                        )
                    )
                    postFragmentState(PickingFragmentState.FragmentName.PICKING_PRODUCTS)
                }
                updateApplyButtonState()
            }
            // This maps to the same snackbar as IDENTIFICATION_MARK_IS_CORRUPTED. Neither branch
            // refreshes data.
            isValidCode(e.message, ApiCodeError.UNKNOWN_IDENTIFICATION_MARK) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                    )
                )
            }
            isValidCode(e.message, ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_ANOTHER_ORDER
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.BARCODE_NOT_FOUND) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NOT_FOUND
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.NO_MARKING_PRODUCT) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NO_MARKING_PRODUCT
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.IDENTIFICATION_MARK_IS_CORRUPTED) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                    )
                )
            }
            isValidCode(e.message, ApiCodeError.IDENTIFICATION_MARK_DUPLICATE) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
                    )
                )
                updateData()
            }
            // Placed after the code-based branches, so a coded message that matches earlier is
            // handled there first. The analytics event is sent only when an order is loaded. The
            // barcode may be null if none was recorded.
            e is ItemNotFoundException -> {
                currentOrder.value?.let { order ->
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to order.orderId,
                            "task_id" to taskId,
                            "shift_warehouse_id" to userShift.get().getWarehouseId(),
                            "profile_id" to account.getProfileId(),
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "PICKING"
                        )
                    )
                }
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.ITEM_IS_WEIGHT_CALIBER) -> {
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
            }
            // An expired product reuses the weighting snackbar helper with its own event.
            isValidCode(e.message, ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED) -> {
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
            }
            // Both the type and the code must match. An OverflowApiException with another code
            // falls through to later branches or to postException.
            e is OverflowApiException && isValidCode(e.message, ApiCodeError.ITEM_INCREMENT_OVERFLOW) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                    )
                )
            }
            isValidCode(e.message, ApiCodeError.ACTION_WITH_PARTNER_PRODUCT_FORBIDDEN) -> {
                showPartnerPositionsForbidden()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_OWNED) -> {
                showProductCISNotOwned()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_INVALID) -> {
                showCisInvalid()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_FOUND) -> {
                showCisNotFound()
            }
            isValidCode(e.message, ApiCodeError.CODE_IN_ANOTHER_STORE) -> {
                showCodeInAnotherStore()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_REALIZABLE) -> {
                showProductCisNotRealizable()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_IS_SOLD) -> {
                showProductCisIsSold()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_UTILISED) -> {
                showProductCisNotUtilized()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_VERIFIED) -> {
                showProductCisNotVerified()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_IS_BLOCKED) -> {
                showProductCisIsBlocked()
            }
            isValidCode(e.message, ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER) -> {
                showCodeLockedByAnotherOrder()
            }
            isValidCode(e.message, ApiCodeError.CODE_USED_BY_ANOTHER_ORDER) -> {
                showCodeUsedByAnotherOrder()
            }
            // Kept last among the specific branches so that known codes get their own handling.
            // Data is refreshed before the exception is shown.
            e is CriticalApiException -> {
                updateData()
                postException(e)
            }
            else -> postException(e)
        }
    }

    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    /**
     * This is false when no order is loaded.
     */
    fun isCrossDocking() = currentOrder.value?.logisticalStrategy == LogisticalStrategy.CROSS_DOCKING

    fun isPackingScanned() = isPackingScanned

    /**
     * An item counts as skip-mark only if taskState holds skip-mark arguments for its itemId.
     */
    fun isPickingItemSkipMark(
        item: OrderProductItem
    ) = taskState.getSkipMarkPickingItemArguments(item.itemId) != null

    private val isRestoreOrderLine = MutableLiveData(false)

    fun isRestoreOrderLine() = isRestoreOrderLine

    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job, block = onBarcodeReceivedBlock(barcode))

    override fun onCleared() {
        // pickedQueueJob is lateinit and may never be assigned. The guard avoids an
        // UninitializedPropertyAccessException on clear.
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        // With no task loaded nothing is posted, and the button state stays as it was.
        if (orderTask.value == null)
            return@launchSilent
        // 10 s is 10000 ms. If the request returns after 3000 ms, the progress state is held for a
        // further 7000 ms.
        val minimalExecuteDuration = TimeUnit.SECONDS.toMillis(10)
        val startExecuteTimestamp = System.currentTimeMillis()
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
            )
        )
        val response = customerCommunicationUseCaseProvider.get().execute(
            RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId)
        )
        // Measured after the request returns, so it covers only the use case call.
        val executeDuration = System.currentTimeMillis() - startExecuteTimestamp
        when (response) {
            is Response.Success -> {
                // keep the progress state visible for at least the minimal duration
                if (executeDuration < minimalExecuteDuration) {
                    delay(minimalExecuteDuration - executeDuration)
                }
            }
            is Response.Error -> {
                when {
                    response.exception is CustomerCommunicationDeniedException -> {
                        // If the request is denied, the customer's phone is emitted as a one-shot
                        // event instead of showing a snackbar. This branch does not wait for the
                        // minimal duration.
                        customerCallState.postValue(Event(orderDetails.customer.phone))
                    }
                    isValidCode(response.exception.message, ApiCodeError.CALL_ALREADY_INITIATED) -> {
                        postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                phone = phoneSettings.get()?.let { settings ->
                                    if (settings.getUseReplacementNumber()) {
                                        settings.getReplacementNumber()
                                    } else {
                                        account.getMobile()
                                    }
                                }
                            )
                        )
                    }
                    else -> {
                        // A generic failure is padded to the same minimal duration before its
                        // snackbar. The denied and already-initiated branches skip this wait.
                        if (executeDuration < minimalExecuteDuration) {
                            delay(minimalExecuteDuration - executeDuration)
                        }
                        postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
                            )
                        )
                    }
                }
            }
            else -> return@launchSilent
        }
        // Reached only after Success or Error. Any other response returns before this, leaving the
        // button in its progress-disabled state.
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
            )
        )
    }
}
