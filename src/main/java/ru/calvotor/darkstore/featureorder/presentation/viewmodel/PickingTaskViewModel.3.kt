package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingSkipMarkReasonsUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

class PickingTaskViewModel(
    private val postConsolidationUseCaseProvider: Provider<PostPickingConsolidationUseCase>,
    private val getPickingSkipMarkReasonsUseCaseProvider: Provider<GetPickingSkipMarkReasonsUseCase>
) : BaseViewModel() {


    private val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()


    val orderTask: MutableLiveData<OrderTask> = MutableLiveData()

    val currentOrder: MutableLiveData<OrderDetails> = MutableLiveData()

    val isPackingScanned: MutableLiveData<Boolean> = MutableLiveData()

    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()

    private lateinit var pickedQueueJob: Job

    private val processQueueList: MutableList<PickingProcessQueueItem> =
        mutableListOf()

    private var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    private var wasWeightingMarkedInterrupted: Boolean = false

    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)
        // A missing shift gets its own screen regardless of whether a task was already loaded.
        when (exception) {
            is NoActiveShiftApiException -> {
                postFragmentState(
                    fragmentName = PickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                    success = true
                )
            }
            else -> {
                // With a task already shown, the error is reported over it. Before the first load
                // there is nothing to keep, so the failed-loading screen replaces it.
                if (orderTask.value != null) {
                    postException(exception)
                } else {
                    postFailedLoadingFragment(exception)
                }
            }
        }
    }

    private fun handlePickedProductJobQueue(item: PickingProcessQueueItem): Job {
        return launchSilent(
            job = pickedQueueJob
        ) {
            // Without a current order nothing is sent and the progress indicator is left
            // untouched.
            val currentOrderValue = currentOrder.value ?: return@launchSilent
            progressVisibility.postValue(true)
            when (val response = postConsolidationUseCaseProvider.get().execute(
                PostPickingConsolidationUseCase.RequestValues(
                    taskType = orderTask.value?.type,
                    taskId = taskId,
                    orderId = currentOrderValue.orderId,
                    order = currentOrderValue
                )
            )) {
                is Response.Success<OrderTask> -> {
                    progressVisibility.postValue(false)
                    // The selected order's details replace the response only when nothing else is
                    // queued and the request was for that same order.
                    if (processQueueList.isEmpty() && getSelectedAptekaOrder()?.orderId == currentOrderValue.orderId) {
                        getSelectedAptekaOrderDetails()?.let {
                            currentOrder.postValue(it)
                        }
                        updateCurrentPackageConsolidation(currentOrder.value!!)
                    } else {
                        handleOrderTaskSuccess(response.data)
                    }
                    // The picked mark is dropped on both success and error, so a failed request
                    // does not leave the item marked.
                    dropPickedMark()

                }
                is Response.Error -> {
                    progressVisibility.postValue(false)
                    handleOrderTaskError(response.exception)
                    dropPickedMark()
                }
            }
        }
    }


    private fun handlePickedWeightingProductJobQueue(item: PickingProcessQueueItem): Job {
        return launchSilent(
            job = pickedQueueJob
        ) {
            // A scan that matched no item fails locally with a mismatch snackbar, and no request
            // is made.
            if (item.pickedItem == null) {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_MISMATCH)
                return@launchSilent
            }

            val newQuantity: Double = getCountWeightingOperation(item.pickedItem)

            orderItemPickedUseCase.execute(
                OrderItemPickedUseCase.RequestValues(
                    taskId = taskId,
                    itemId = item.pickedItem.id,
                    quantity = newQuantity,
                    checkMark = item.checkMark,
                    productWeightingCode = item.code,
                    suggestQuantity = item.suggestQuantity
                )
            ).onSuccess {
                progressVisibility.postValue(false)
                // Identifiers are only needed for the next error message, so they are cleared once
                // the item is accepted.
                lastWeightingIdentifiers = null
                when (val structureProvider = taskState.structureProvider) {
                    is PickingTaskState.StructureProvider.Order -> {
                        updateData()
                    }
                    is PickingTaskState.StructureProvider.BoxList -> {
                        handleOrderTaskSuccess(it)
                        if (it.currentBox != null) {
                            postScannerState(SoundManager.SoundType.PLACED_PRODUCT_IN_BOX)
                            snackbarContent.postValue(Event(SnackbarState()))
                        } else {
                            postScannerState(SoundManager.SoundType.PLACED_LAST_PRODUCT_IN_BOX)
                            snackbarContent.postValue(Event(
                                SnackbarState(event = SnackbarState.SnackbarEvent.LAST_BOX_PRODUCT_PICKED)
                            ))
                        }
                    }
                    is PickingTaskState.StructureProvider.PackageList -> {
                        // Read before handleOrderTaskSuccess(it) runs, so the decision uses the
                        // package list as it stood when the response arrived, not as it is after
                        // the response is applied.
                        val shouldPickNextPackage = (!taskState.isAptekaPacketsChosen && structureProvider.items.size > 1)
                        handleOrderTaskSuccess(it)
                        when {
                            shouldPickNextPackage -> {
                                postFragmentState(
                                    fragmentName = PickingFragmentState.FragmentName.ORDER_TASK_ITEM,
                                    success = true
                                )
                                postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                                getCurrentPackageItemLeft()?.let {
                                    currentItem.postValue(it)
                                }
                            }
                            it.currentPackage != null -> {
                                postScannerState(SoundManager.SoundType.PLACED_PRODUCT_IN_PACKAGE)
                                val packageNumber = it.currentPackage!!.packageNumber
                                snackbarContent.postValue(Event(
                                    SnackbarState(event = SnackbarState.SnackbarEvent.PACKAGE_COMPLETE, args = packageNumber.toString())
                                ))
                            }
                            else -> {
                                postScannerState(
                                    if (it.isFinished) SoundManager.SoundType.PLACED_LAST_PRODUCT_IN_PACKAGE else SoundManager.SoundType.PLACED_PRODUCT_IN_PACKAGE
                                )
                            }
                        }
                        // structureProvider is the value captured when the response arrived. The
                        // next package is picked only if packets were chosen, the list is empty,
                        // or taskState still holds an equal provider.
                        if (taskState.isAptekaPacketsChosen || structureProvider.items.isEmpty() || structureProvider == taskState.structureProvider) {
                            structureProvider.getNextPackage(it)?.let {
                                taskState.selectedAptekaPackage = it
                            }
                        }
                    }
                }
                when {
                    // A finished order moves straight to the next active one. Otherwise the shown
                    // order is refreshed only once the queue is drained, so it doesn't change
                    // between queued items.
                    isActiveOrderFinished -> {
                        onNextActiveOrderClicked()
                    }
                    processQueueList.isEmpty() -> {
                        myOrdersFragmentState.postValue(MyOrdersFragmentState(isActiveOrderFinished = false))
                        progressVisibility.postValue(false)
                        // The order whose id matches currentOrderPickingId in
                        // currentOrderPickingList is preferred. Without a match getOrder() is
                        // used, and without a picking id the response's currentOrder is used.
                        it.currentOrderPickingId?.let { currentOrderId ->
                            it.currentOrderPickingList?.find { orderPickingList ->
                                orderPickingList.orderId == currentOrderId
                            }?.let {
                                currentOrder.postValue(it)
                            } ?: currentOrder.postValue(it.getOrder())
                        } ?: currentOrder.postValue(it.currentOrder)
                    }
                }
                taskState.removeSkippedItems()
            }.onError {
                handleWeightingPickedError(it)
            }
        }
    }

    private fun handleWeightingPickedError(it: Exception) {
        progressVisibility.postValue(false)
        // Codes are matched against the exception message in this order, and only the first
        // matching branch runs.
        when {
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION
            ) -> {
                // lastWeightingIdentifiers is kept here, unlike in the branches below, so its
                // weight can be shown to the picker.
                showWeightingItemSnackbar(
                    SnackbarState.SnackbarEvent.BARCODE_PICKING_CORRECT_CALIBER,
                    lastWeightingIdentifiers?.weight.toString()
                )
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.INCORRECT_CALIBER
            ) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_INCORRECT_CALIBER)
                lastWeightingIdentifiers = null
                // The caliber, PLU-mismatch, expiry and unrecognised-error branches clear the
                // identifiers and mark the weighting flow as interrupted. The CIS ownership and
                // lock branches leave both unchanged.
                wasWeightingMarkedInterrupted = true
                // Of the weighting errors, only an incorrect caliber reloads task data.
                updateData()
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_PLU_MISMATCH
            ) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED
            ) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_OWNED
            ) -> {
                showProductCISNotOwned()
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER
            ) -> {
                showCodeLockedByAnotherOrder()
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.CODE_USED_BY_ANOTHER_ORDER
            ) -> {
                showCodeUsedByAnotherOrder()
            }
            else -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                handleItemPickedError(it, "")
            }
        }
    }

    private fun openPickingSkipMarkReasonList(itemId: String, orderId: String) {
        val bundle = Bundle()
        // These keys must match the ones the skip-reason screen reads from its arguments.
        bundle.putString("extras_order_id", orderId)
        bundle.putString("extras_item_id", itemId)
        postFragmentState(PickingFragmentState.FragmentName.PICKING_SKIP_MARKING_REASONS, bundle, true)
    }


    /**
     * This runs under the view model's job rather than pickedQueueJob, so it is not ordered with
     * the picking queue.
     */
    private fun postPickingBoxesInfo() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        // If the task, order or package is missing, nothing is posted and progress is not shown.
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent
        val pkg = currentPackage.value ?: return@launchSilent
        progressVisibility.postValue(true)
        when (val response = postConsolidationUseCaseProvider.get().execute(
                PostPickingConsolidationUseCase.RequestValues(
                    taskType = task.type,
                    taskId = task.taskId,
                    orderId = order.orderId,
                    order = order,
                    pkg = pkg
                )
        )) {
            is Response.Success<OrderTask> -> handleOrderTaskSuccess(response.data)
            is Response.Error -> handleOrderTaskError(response.exception)
        }
    }

    private fun postPickingPackingTaskBarcode(
        success: Boolean,
        barcode: String
    ) {
        // A failed scan leaves the stored packing number unchanged.
        if (!success) {
            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PACKING_SCAN_FAILED))
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
        } else {
            taskState.setPackingNumber(barcode)
            postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
            isPackingScanned.postValue(true)
            // Runs after the packing number is stored, so the button state reflects the new
            // number.
            updateApplyButtonState()
        }
    }

    private fun requestPickingSkipMarkReasonsDictionary() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        val orderTaskId = orderTask.value?.taskId ?: return@launchSilent
        getPickingSkipMarkReasonsUseCaseProvider.get().execute(
            GetPickingSkipMarkReasonsUseCase.RequestValues(taskId = orderTaskId)
        ).collect { response ->
            if (response is Response.Error) {
                postException(response.exception)
            }
        }
    }

    private fun showCisInvalid() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_INVALID))
    }

    private fun showCisNotFound() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_FOUND))
    }

    private fun showCodeInAnotherStore() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CODE_IN_ANOTHER_STORE))
    }

    private fun showCodeLockedByAnotherOrder() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.ITEM_LOCKED))
    }

    private fun showCodeUsedByAnotherOrder() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.ITEM_USED))
    }

    private fun showOrderRefusedDialog() {
        // Without a loaded task the refusal dialog is not shown.
        if (orderTask.value != null) {
            postDialogState(
                PickingDialogState(
                    dialogName = PickingDialogState.DialogName.DIALOG_PICKING_REFUSE
                )
            )
        }
    }

    private fun showProductCisIsBlocked() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_BLOCKED))
    }

    private fun showProductCisIsSold() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_SOLD))
    }

    private fun showProductCisNotRealizable() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_REALIZABLE))
    }

    private fun showProductCisNotUtilized() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_UTILISED))
    }

    private fun showProductCisNotVerified() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_VERIFIED))
    }

    private fun showWeightingItemSnackbar(
        event: SnackbarState.SnackbarEvent,
        args: String = ""
    ) {
        // An empty args string produces a state without args, so a blank argument never reaches
        // the snackbar.
        val snackbarState = (if (args.isNotEmpty()) SnackbarState(
            event = event,
            args = args
        ) else SnackbarState(
            event = event
        ))
        // Weighting messages go to snackbarContent directly rather than through postSnackbarState.
        snackbarContent.postValue(Event(snackbarState))
    }


    // Takes the next queued picking operation while no queue job is active; cancels the job once the queue is empty.
    private fun startPickedQueueJob() {
        // Only one queue job runs at a time. While a live, uncancelled job exists this returns at
        // once, and the running item must cancel or replace it before the next item is taken.
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) return
        // Each dequeued item gets its own Job, and the handlers launch under it.
        pickedQueueJob = Job()
        if (processQueueList.isNotEmpty()) {
            // Items are taken from the front, so picking operations are sent in the order they
            // were queued.
            val queueItem = processQueueList.removeAt(0)
            when (queueItem.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT -> {
                    handlePickedProductJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_OVERSIZED -> {
                    handlePickedOversizedJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED -> {
                    handlePickedMarkedJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING -> {
                    handlePickedWeightingProductJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.BOX -> {
                    handlePickedBoxJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PACKAGE_APTEKA -> {
                    handlePickedPackageJobQueue(queueItem)
                }
                else -> {
                    startPickedQueueJob()
                }
            }
        } else {
            // Cancelling on an empty queue lets the next call pass the guard above and start a
            // fresh job when new items arrive.
            pickedQueueJob.cancel()
        }
    }

    private fun updateCurrentOrder() {
        if (orderTask.value != null) {
            taskState.currentOrder?.let {
                // setValue updates synchronously and must run on the main thread, unlike the
                // postValue calls elsewhere in this class.
                currentOrder.value = it
                updateCurrentPackageConsolidation(it)
                requestCancellationDictionary(it.logisticalStrategy)
                // A finished order advances to the next active one, a cancelled order shows the
                // cancellation dialog, and any other status needs no action.
                when (it.status) {
                    OrderStatus.FINISHED -> {
                        onNextActiveOrderClicked()
                    }
                    OrderStatus.CANCELLED -> {
                        showTaskCancelledDialog()
                    }
                    else -> {

                    }
                }
            }
        }
    }


}
