package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

/**
 * Drives a picking task through its screens (products, cross-docking, boxing) and routes scanned
 * barcodes according to the current screen in taskState.
 */
open class PickingTaskViewModel(
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val analytics: Analytics,
    private val buildType: String
) : BaseViewModel() {
    lateinit var taskId: String

    val orderTask: MutableLiveData<OrderTask> = MutableLiveData<OrderTask>()
    val currentOrder: MutableLiveData<OrderDetails> = MutableLiveData<OrderDetails>()
    val currentPackage: MutableLiveData<PickingConsolidation> =
        MutableLiveData<PickingConsolidation>()

    private val dialogState: MutableLiveData<Event<PickingDialogState>> =
        MutableLiveData()

    /**
     * Does nothing unless both the current order and the consolidation package are loaded. In
     * PACKING status, finishing requires a scanned packing number. Otherwise, finishing requires
     * picking to be complete, a valid package and all order positions processed.
     */
    fun onPickingBoxingFinishClicked(): Job = launchSilent(coroutineContext, job) {
        val currentOrder = currentOrder.value ?: return@launchSilent
        val consolidationPackage = currentPackage.value ?: return@launchSilent
        if (currentOrder.status == OrderStatus.PACKING) {
            progressVisibility.postValue(false)
            if (taskState.packingNumber != null) {
                onFinishPickingClicked()
            } else {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PACKING_UNSCANNED
                    )
                )
                updateApplyButtonState()
            }
        } else {
            if (currentOrder.isPickingCompleted) {
                if (!consolidationPackage.isPackageValid(currentOrder)) {
                    progressVisibility.postValue(false)
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN
                        )
                    )
                } else if (currentOrder.isOrderPickingCompleted) {
                    // join() makes the finish step start only after the boxes-info job has
                    // completed. On this branch the progress indicator is not hidden here.
                    postPickingBoxesInfo().join()
                    onFinishPickingClicked()
                } else {
                    progressVisibility.postValue(false)
                    showPartnerPositionsNotProcessedSnackbar()
                }
            } else {
                // Boxes info is still posted when picking is incomplete, and then the user is sent
                // back to the products screen.
                postPickingBoxesInfo().join()
                progressVisibility.postValue(false)
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                    )
                )
                postFragmentState(PickingFragmentState.FragmentName.PICKING_PRODUCTS)
                updateApplyButtonState()
            }
        }
    }

    /**
     * The optional barcode is replayed only after a successful start, once handleOrderTaskSuccess
     * has applied the new task data. On an error response it is dropped.
     */
    fun onStartPickingClicked(barcode: String?): Job = launchSilent(coroutineContext, job) {
        val currentOrderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_picking_task_start", currentOrderTask.analyticParams)
        val response = startOrderTaskUseCaseProvider
            .get()
            .execute(
                StartOrderTaskUseCase.RequestValues(
                    currentOrderTask.taskId,
                    currentOrderTask.type
                )
            )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
            barcode?.let { onBarcodeReceived(it) }
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    /**
     * With no task loaded the click is ignored. Otherwise partner scanning always ends in the
     * edit-forbidden dialog.
     */
    fun onPickingPartnerBarcodeScanClicked() {
        orderTask.value ?: return
        showPickingTaskEditForbiddenDialog()
    }

    fun onPrevFragmentClicked() {
        orderTask.value ?: return
        var newState: PickingFragmentState.FragmentName? = null
        // Back navigation: products or cross-docking go to TASK_FINISHED with the back stack
        // cleared, and boxing goes to products. Any other screen has no back target.
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_PRODUCTS, PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                newState = PickingFragmentState.FragmentName.TASK_FINISHED
            }

            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                newState = PickingFragmentState.FragmentName.PICKING_PRODUCTS
                analytics.track(
                    "hv_back_to_task_screen",
                    mapOf(
                        "order_id" to currentOrder.value?.orderId,
                        "task_id" to taskId
                    )
                )
            }

            else -> {}
        }
        if (newState != null) {
            postFragmentState(newState, isClearStack = newState == PickingFragmentState.FragmentName.TASK_FINISHED)
        } else if (CommonUtils.isDebugBuildType(buildType)) {
            throw NoSuchElementException("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
        }
        updateApplyButtonState()
    }

    fun onProductBarcodeReceived(product: OrderProductItem) {
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_PRODUCTS -> {
                // Marked products are accepted by scan only when a mark skip applies to the item.
                // Positions not from the dark store are never accepted here.
                if (product.product.isMarked) {
                    if (isPickingItemSkipMark(product)) {
                        updatePickedMarkedWithReasonSkipQueue(
                            product,
                            PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } else {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN)
                    }
                } else if (!product.isFromDarkStore) {
                    errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN)
                } else updatePickedProductQueue(
                    product,
                    PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                )
            }

            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                // On cross-docking only the order's oversized products are accepted, matched by
                // productId. Any other product is reported as belonging elsewhere.
                currentOrder.value?.oversizedProducts?.firstOrNull {
                    it.product.productId == product.product.productId
                }?.let {
                    updatePickedOversizesQueue(
                        it,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
                } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }

            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                val oversizedProduct = currentPackage.value?.oversizedProducts?.firstOrNull {
                    it.product.productId == product.product.productId
                }
                if (oversizedProduct != null) {
                    // Adds one unit at a time while the package holds fewer units than were
                    // actually picked. For example, with 2 picked and 2 already packed, the next
                    // scan reports an extra unit.
                    if (oversizedProduct.quantityActual < product.quantityActual) {
                        updateOversizedProduct(product.product, 1)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    } else {
                        errorScanEvent(
                            SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT,
                            oversizedProduct.product.name
                        )
                    }
                } else {
                    // A product not yet in the package is added with a first unit without any
                    // quantity check.
                    updateOversizedProduct(product.product, 1)
                    postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                }
            }

            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    fun onWarehouseBoxBarcodeReceived(label: String) {
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }

            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                Log.d("Adding new Label from barcode: $label")
                // With no package loaded the label scan is ignored with no sound or error. A label
                // already in the package is rejected as a duplicate.
                currentPackage.value?.let {
                    if (it.containLabel(label)) {
                        errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                    } else {
                        addCurrentPackageBoxItem(label)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    }
                }
            }

            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    fun onRefuseOrderClicked(orderDetails: OrderDetails): Job = launchSilent(coroutineContext, job) {
        val order = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_admin_task_suspend", order.analyticParams)
        val response = refuseOrderUseCaseProvider
            .get()
            .execute(
                PostDeliveryRefuseUseCase.RequestValues(order.type, orderDetails.orderId)
            )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
            showOrderRefusedDialog()
            // Pause after showing the refusal dialog before navigating
            delay(1200)
            // A non-empty order list in the response means orders remain, so the task info is
            // shown. Otherwise the task is finished. Both targets clear the back stack.
            if (response.data.orders.isNotEmpty()) {
                postFragmentState(
                    PickingFragmentState.FragmentName.TASK_INFO,
                    isClearStack = true
                )
            } else {
                postFragmentState(
                    PickingFragmentState.FragmentName.TASK_FINISHED,
                    isClearStack = true
                )
            }
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    fun openPickingItemSkipMarkReason(pickingItem: OrderProductItem, orderDetails: OrderDetails?) {
        // The reasons dictionary is requested on every call, even when no list ends up opening.
        requestPickingSkipMarkReasonsDictionary()
        val curOrderTask = orderTask.value
        val curOrder = orderDetails
        if (curOrderTask != null && curOrder != null) {
            // PENDING tasks must be started first. RUNNING tasks open the reason list only for an
            // IN_PROGRESS order. Other statuses do nothing.
            when (curOrderTask.status) {
                OrderTaskStatus.PENDING ->
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.NEED_START_PICKING_SKIP_MARKING
                        )
                    )

                OrderTaskStatus.RUNNING -> {
                    if (curOrder.status == OrderStatus.IN_PROGRESS) {
                        openPickingSkipMarkReasonList(pickingItem.itemId, curOrder.orderId)
                    }
                }

                else -> {}
            }
        }
    }

    fun postDialogState(state: PickingDialogState) {
        dialogState.postValue(Event(state))
    }
}
