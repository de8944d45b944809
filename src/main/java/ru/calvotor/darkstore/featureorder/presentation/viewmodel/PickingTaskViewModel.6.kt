package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.FinishPickingTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPackUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

open class PickingTaskViewModel(
    application: Application,
    private val finishOrderTaskUseCaseProvider: Provider<FinishPickingTaskUseCase>,
    private val packOrderUseCaseProvider: Provider<PostOrderPackUseCase>,
    private val analytics: Analytics
) :
    BaseViewModel(application) {

    val orderTask = MutableLiveData<OrderTask>()

    val currentOrder = MutableLiveData<OrderDetails>()

    fun onFinishPickingClicked() = launchSilent(coroutineContext, job) {
        // A missing task or order ends the call quietly, with no error and no progress shown.
        val task = orderTask.value ?: return@launchSilent
        // The task is checked before the order. A task that is no longer running opens the
        // finished screen without a request, even when no order is selected.
        if (task.status != OrderTaskStatus.RUNNING) {
            postFragmentState(PickingFragmentState.FragmentName.TASK_FINISHED, null, true)
            return@launchSilent
        }
        val order = currentOrder.value ?: return@launchSilent

        // postValue is used because this coroutine may not run on the main thread.
        progressVisibility.postValue(true)

        analytics.track(
            "hv_picking_task_finish",
            task.analyticParams + order.analyticParams
        )

        val requestValues = FinishPickingTaskUseCase.RequestValues(task.taskId, order.orderId)

        val response = finishOrderTaskUseCaseProvider.get().execute(requestValues)
        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                // Stored task preferences are cleared only after the server accepts the finish.
                // After an error they stay in place so the task can be resumed.
                taskState.clearTaskPreferences()
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
        }
    }

    fun onHubBoxBarcodeReceived(label: String) {
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                // With no current order the scan is ignored and no error snackbar is shown.
                currentOrder.value?.let { order ->
                    order.boxesInfo.firstOrNull { label == it.number }?.let {
                        updatePickedBoxQueue(it, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                    } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }
            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    fun onIdentificationMarkReceived(idMark: String) {
        // The product is looked up across every product of the current order, whatever screen is
        // shown.
        val product = currentOrder.value?.products?.firstOrNull {
            it.identificationMarks.contains(idMark)
        }
        when (taskState.fragmentName) {
            // On the products screen the check is reversed. A mark already attached to an order
            // product is reported as excess, and only an unseen mark is queued as picked.
            PickingFragmentState.FragmentName.PICKING_PRODUCTS -> {
                if (product != null) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS)
                } else {
                    updatePickedMarkedQueue(idMark, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                }
            }
            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                if (product != null) {
                    onProductBarcodeReceived(product)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }
            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                if (product != null) {
                    onProductBarcodeReceived(product)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
                }
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    fun onNextActiveOrderClicked() {
        orderTask.value?.let { task ->
            task.activeOrder?.let { order ->
                currentOrder.value = order
                taskState.currentOrder = order
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            } ?: showTaskFinishedDialog()
        }
    }

    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        // The cancellation dictionary is requested before any status check. It is requested even
        // when the task is pending or missing.
        requestCancellationDictionary(orderDetails.logisticalStrategy)
        orderTask.value?.let { task ->
            when (task.status) {
                OrderTaskStatus.PENDING -> {
                    postSnackbarState(
                        SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL)
                    )
                }
                OrderTaskStatus.RUNNING -> {
                    // Only orders in progress can be cancelled. Any other order is ignored without
                    // a snackbar.
                    if (orderDetails.status != OrderStatus.IN_PROGRESS) return
                    taskState.getCancellationArguments(orderDetails).also {
                        postFragmentState(
                            PickingFragmentState.FragmentName.ORDER_CANCEL,
                            it,
                            true
                        )
                    }
                }
                else -> return
            }
        }
    }

    fun onOrderEditClicked(orderDetails: OrderDetails) {
        orderTask.value?.let { task ->
            when (task.status) {
                OrderTaskStatus.PENDING -> {
                    postSnackbarState(
                        SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_EDIT)
                    )
                }
                OrderTaskStatus.RUNNING -> {
                    // Only orders in progress can be edited. Any other order is ignored without a
                    // snackbar.
                    if (orderDetails.status != OrderStatus.IN_PROGRESS) return
                    Bundle().also { bundle ->
                        bundle.putString("params_order_id", orderDetails.orderId)
                        postFragmentState(PickingFragmentState.FragmentName.ORDER_EDITING, bundle, true)
                    }
                }
                else -> return
            }
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        // The task is not read here, but nothing opens until a task is loaded.
        orderTask.value?.let {
            Bundle().also { bundle ->
                bundle.putString("params_order_id", orderDetails.orderId)
                postFragmentState(PickingFragmentState.FragmentName.ORDER_INFO, bundle, true)
            }
        }
    }

    fun onOrderTaskInfoClicked() {
        orderTask.value?.also {
            analytics.track("hv_picking_info_clicked", it.analyticParams)
            // With exactly one order the task list is skipped, so first() cannot throw.
            if (it.orders.size == 1) {
                onOrderInfoClicked(it.orders.first())
            } else {
                postFragmentState(PickingFragmentState.FragmentName.TASK_INFO, null, true)
            }
        }
    }

    fun onOversizedNoBarcodeClicked() = launchSilent(coroutineContext, job) {
        orderTask.value?.let {
            // The screen opens only after the box info has been posted, so the oversized screen
            // gets current boxes.
            postPickingBoxesInfo().join()
            postFragmentState(PickingFragmentState.FragmentName.PICKING_OVERSIZED, null, true)
        }
    }

    fun onPackOrder() = launchSilent(coroutineContext, job) {
        val orderId = currentOrder.value?.orderId ?: return@launchSilent

        progressVisibility.postValue(true)

        val requestValues = PostOrderPackUseCase.RequestValues(orderId)

        val response = packOrderUseCaseProvider.get().execute(requestValues)

        when (response) {
            is Response.Success -> {
                // The new task data is applied before the move to the packing screen, so that
                // screen and the apply button use the updated order.
                handleOrderTaskSuccess(response.data)
                postFragmentState(PickingFragmentState.FragmentName.PICKING_PACKING)
                updateApplyButtonState()
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
        }
    }

    fun onPickingBoxingClicked() {
        orderTask.value?.let {
            postFragmentState(PickingFragmentState.FragmentName.PICKING_BOXING)
            updateApplyButtonState()
        }
    }
}
