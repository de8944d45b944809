package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

// View model of the hub picking screen: maps picking errors to snackbars and
// dialogs and resolves scanned barcodes for the current task.
open class HubPickingViewModel : BaseViewModel() {

    private val settingsContract: SettingsApiContract

    private val account: IAccount
    private var userShift: Provider<IUserShift>
    private val orderTask = MutableLiveData<OrderTask>()
    private val currentOrder = MutableLiveData<OrderDetails>()
    private var currentScannedBarcode: String? = null
    private lateinit var pickedQueueJob: Job
    private val analytics: Analytics
    private val progressVisibility = MutableLiveData<Boolean>()
    private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>

    private fun handleUpdateDataError(e: Exception) {
        // The progress indicator is hidden before branching, so no error path leaves it spinning.
        progressVisibility.postValue(false)
        when (e) {
            is NoActiveShiftApiException -> postFragmentState(
                HubPickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                addToBackStack = true
            )
            else -> {
                // A null task means nothing was loaded yet, so a whole failed-loading screen
                // replaces the empty content; once a task is shown, the error is posted on top of
                // it instead.
                if (orderTask.value != null) {
                    postException(e)
                } else {
                    postFailedLoadingFragment(e)
                }
            }
        }
    }

    private fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
        // The first matching branch wins. Code branches match on the exception message whatever
        // the exception type, so a new code must not duplicate one already listed above it.
        when {
            // Losing the shift takes priority over any API code in the message and opens the shift
            // screen on the back stack.
            e is NoActiveShiftApiException -> postFragmentState(
                HubPickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                addToBackStack = true
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.TASK_CANCELLED
            ) -> {
                // Data is refreshed before the dialog so the screen behind it reflects the
                // cancelled task.
                updateData()
                showPickingTaskCancelledDialog()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
            ) -> showTaskAlreadyStartedDialog()
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                    )
                )
                // The user is sent back to the product list to finish the remaining positions, and
                // the apply button is recomputed for the current data.
                postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS)
                updateApplyButtonState()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.UNKNOWN_IDENTIFICATION_MARK
            ) -> postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                )
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_ANOTHER_ORDER
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.BARCODE_NOT_FOUND
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NOT_FOUND
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.NO_MARKING_PRODUCT
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NO_MARKING_PRODUCT
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_IS_CORRUPTED
            ) -> postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                )
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_DUPLICATE
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
                    )
                )
                updateData()
            }
            e is ItemNotFoundException -> {
                // Analytics is sent only when order details are loaded. The reported barcode is
                // the one from the last successful lookup, or null if there was none.
                currentOrder.value?.let {
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to it.orderId,
                            "task_id" to taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "HUB_PICKING"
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
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ITEM_IS_WEIGHT_CALIBER
            ) -> showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED
            ) -> showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
            // This branch needs both the overflow exception type and the increment-overflow code;
            // an overflow exception without that code falls through to the generic branch.
            e is OverflowApiException && ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION
            ) -> postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                )
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ACTION_WITH_PARTNER_PRODUCT_FORBIDDEN
            ) -> {
                showPartnerPositionsForbidden()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_INVALID
            ) -> {
                showCisInvalid()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_FOUND
            ) -> {
                showCisNotFound()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.CODE_IN_ANOTHER_STORE
            ) -> {
                showCodeInAnotherStore()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_REALIZABLE
            ) -> {
                showProductCisNotRealizable()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_IS_SOLD
            ) -> {
                showProductCisIsSold()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_UTILISED
            ) -> {
                showProductCisNotUtilized()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_VERIFIED
            ) -> {
                showProductCisNotVerified()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_IS_BLOCKED
            ) -> {
                showProductCisIsBlocked()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_OWNED
            ) -> {
                showProductCISNotOwned()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER
            ) -> {
                showCodeLockedByAnotherOrder()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.CODE_USED_BY_ANOTHER_ORDER
            ) -> {
                showCodeUsedByAnotherOrder()
            }
            else -> {
                // For critical errors, data is reloaded before the error is shown, so the screen
                // does not keep stale state.
                if (e is CriticalApiException) {
                    updateData()
                }
                postException(e)
            }
        }
    }

    private fun handlePickedMarkedJobQueue(
        pickedMarkedJobQueueBlock: PickingProcessQueueItem
    ): Job {
        // All three queue handlers launch under the same pickedQueueJob. That lateinit field must
        // be assigned before any of them runs, or access throws
        // UninitializedPropertyAccessException.
        return launchSilent(job = pickedQueueJob) {
            pickedMarkedJobQueueBlock.pickedMarkedJobQueueBlock(this@HubPickingViewModel)
        }
    }

    private fun handlePickedProductJobQueue(
        pickedProductJobQueueBlock: PickingProcessQueueItem
    ): Job {
        return launchSilent(job = pickedQueueJob) {
            pickedProductJobQueueBlock.pickedProductJobQueueBlock(this@HubPickingViewModel)
        }
    }

    private fun handlePickedWeightingProductJobQueue(
        pickedWeightingProductJobQueueBlock: PickingProcessQueueItem
    ): Job {
        return launchSilent(job = pickedQueueJob) {
            pickedWeightingProductJobQueueBlock
                .pickedWeightingProductJobQueueBlock(this@HubPickingViewModel)
        }
    }

    /**
     * Only a RUNNING task whose order is IN_PROGRESS reaches the barcode lookup. A PENDING task
     * may be started by the scan itself, a cancelled order opens the cancelled dialog, and every
     * other state only plays the failed-scan sound.
     */
    private suspend fun handleTaskStatus(task: OrderTask, order: OrderDetails, barcode: String) {
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                // With no-clicks picking enabled, the scan itself starts the task and passes the
                // barcode on; otherwise the user is told to start the task first.
                if (settingsContract.getSettings().hasNoClicksPicking()) {
                    onStartPickingClicked(barcode)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                }
                // Returning here keeps the barcode lookup below from running against a task that
                // is not running yet.
                return
            }
            OrderTaskStatus.RUNNING -> {
                when (order.status) {
                    OrderStatus.IN_PROGRESS -> {
                        // The scanned barcode is resolved below
                    }
                    OrderStatus.CANCELLED -> {
                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                        return showPickingTaskCancelledDialog()
                    }
                    else -> {
                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                        return
                    }
                }
            }
            else -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                return
            }
        }
        // A fresh use case instance is taken from the provider for each scan.
        when (val response = getOrderTaskBarcodeUseCaseProvider.get().execute(
            GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)
        )) {
            is Response.Success -> {
                // The stored barcode comes from the lookup result, not the raw scanned string, and
                // is updated only on success; a failed lookup keeps the previous value.
                currentScannedBarcode = response.data.barcode
                postPickingTaskBarcode(response.data)
            }
            is Response.Error -> postScannerState(SoundManager.SoundType.FAILED_SCAN)
        }
    }
}
