package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.API_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_HUB_BOXES
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_KNAPSACK
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.MARKED_PICKING_SKIP_IDENTIFICATION
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import javax.inject.Provider

/**
 * Routes scanned barcodes and button actions of hub picking into fragment, fullscreen, dialog and
 * snackbar states. postValue is used throughout, so callers may be on background threads.
 */
open class HubPickingViewModel(
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    private val analytics: Analytics,
    private val account: IAccount
) : BaseViewModel() {

    /**
     * Identifiers of the last weighing scan, waiting for an identification mark to pair with.
     */
    private var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    lateinit var taskId: String

    lateinit var taskState: HubPickingTaskState

    private var wasWeightingMarkedInterrupted = false

    private lateinit var userShift: Provider<IUserShift>

    val orderTask: MutableLiveData<OrderTask?> = MutableLiveData()

    private val currentOrder: MutableLiveData<OrderDetails?> = MutableLiveData()

    private var currentScannedBarcode: String? = null

    private val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()

    private val fragmentState: MutableLiveData<HubPickingFragmentState> = MutableLiveData()

    private val fullscreenState: MutableLiveData<HubPickingFragmentState> = MutableLiveData()

    private val dialogState: MutableLiveData<Event<PickingDialogState>?> = MutableLiveData()

    fun onStartPickingClicked(barcode: String?) = launchSilent(coroutineContext, job) {
        // Without a loaded task nothing happens, and no progress is shown.
        val task = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_hub_picking_start", task.analyticParams)

        when (val response = startOrderTaskUseCaseProvider.get().execute(
            StartOrderTaskUseCase.RequestValues(task.taskId, task.type)
        )) {
            is Response.Success -> {
                // The barcode passed in is processed only after a successful start and after
                // handleOrderTaskSuccess. On error it is dropped.
                handleOrderTaskSuccess(response.data)
                barcode?.let { onBarcodeReceived(it) }
            }
            is Response.Error -> handleOrderTaskError(response.exception)
        }
    }

    fun openHubPickingItemSkipMarkReason(
        hubPickingItem: OrderProductItem,
        details: OrderDetails?
    ) {
        // The reasons dictionary is requested before the guards, so it is fetched even when
        // nothing opens.
        requestPickingSkipMarkReasonsDictionary()
        val task = orderTask.value ?: return
        details ?: return
        // A pending task only shows a hint to start picking. A running task opens the reason list
        // only for an order in progress. Other statuses do nothing.
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(SnackbarState(
                    snackbarEvent = SnackbarState.SnackbarEvent.NEED_START_PICKING_SKIP_MARKING
                ))
            }
            OrderTaskStatus.RUNNING -> {
                if (details.status == OrderStatus.IN_PROGRESS) {
                    openHubPickingSkipMarkReasonList(hubPickingItem.itemId, details.orderId)
                }
            }
            else -> {}
        }
    }

    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(
            e))
        )
    }

    fun postDialogState(state: PickingDialogState) {
        dialogState.postValue(Event(state))
    }

    fun postFragmentState(
        fragmentName: HubPickingFragmentState.FragmentName,
        fragmentArguments: Bundle?,
        isFullscreen: Boolean
    ) {
        Log.dr("$fragmentName fullscreen: $isFullscreen arguments: $fragmentArguments")
        if (isFullscreen) {
            fullscreenState.postValue(HubPickingFragmentState(
                fragment = fragmentName,
                fragmentArguments = fragmentArguments
            ))
        } else {
            // Fragment states may be posted before taskState is assigned. The guard avoids the
            // lateinit exception, and fullscreen states never update fragmentName.
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(HubPickingFragmentState(
                fragment = fragmentName,
                fragmentArguments = fragmentArguments
            ))
        }
    }

    fun postFailedLoadingFragment(e: Exception?) {
        val args = Bundle().apply {
            // taskId is lateinit, so this throws if the task id was never set.
            putString("params_task_id", taskId)
            // Only ApiException adds an error code. Other errors add just their message, which is
            // null when e is null.
            when (e) {
                is ApiException -> {
                    putString("params_api_code", "${e.errorCode}")
                    putString("params_error_msg", e.errorMessage)
                }
                else -> {
                    putString("params_error_msg", e?.message)
                }
            }
        }
        // A null exception is treated as an API failure.
        val fragmentState = if (e is NetworkException) {
            NETWORK_LOADING_FAILED
        } else {
            API_LOADING_FAILED
        }
        postFragmentState(
            fragmentName = fragmentState,
            fragmentArguments = args,
            isFullscreen = true
        )
    }

    fun postItemPickedMarkedSkipMark(reasonId: Int, itemId: String, orderId: String) {
        Log.d(
            "\nPicking marked hub " +
                "item without identification mark: \n" +
                "reasonId : $reasonId \n" +
                "itemId : $itemId \n" +
                "orderId : $orderId"
        )
        // A missing task or an item not in the current order ends the call silently. taskState
        // must already be set, or the next call throws.
        orderTask.value ?: return
        val hubItem = currentOrder.value?.products?.find { it.itemId == itemId } ?: return
        taskState.setSkipMarkPickingItemArguments(
            itemId,
            hubItem.product.name,
            reasonId
        )
        postSnackbarState(SnackbarState(
            snackbarEvent = MARKED_PICKING_SKIP_IDENTIFICATION,
            productName = hubItem.product.name
        ))
    }

    fun postPickingItemPickedNoBarcode(
        productItem: OrderProductItem,
        modify: ItemQuantityModify
    ) = launchSilent(coroutineContext, job) {
        // The view model itself is passed so the picking routine can post states back to it.
        runPickingItemPickedNoBarcode(productItem, this@HubPickingViewModel, modify)
    }

    fun postPickingPromoPicked(promo: OrderPromoItem) = launchSilent(coroutineContext, job) {
        runPickingPromoPicked(promo, this@HubPickingViewModel)
    }

    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())
        when (taskBarcode.identification) {
            BARCODE_IDENTIFY_PRODUCTS -> {
                // Every branch except weighing and marks clears the pending weighing identifiers
                // and sets the interrupted flag. Scanning anything else abandons a weighed item
                // that is still waiting for its mark.
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                // With no order loaded the scan is ignored silently.
                currentOrder.value?.let { order ->
                    if (order.products.any { productItem ->
                        productItem.product.parentBarcodes.contains(taskBarcode.barcode)
                    }) {
                        errorScanEvent(BARCODE_PICKING_WEIGHTING_PRODUCT)
                    } else {
                        val products = order.products.filter { productItem ->
                            productItem.itemId in taskBarcode.itemIdentifiers
                        }
                        // More than one matching item opens a chooser dialog and exactly one is
                        // handled directly. No match does nothing.
                        if (products.size > 1) {
                            postDialogState(
                                PickingDialogState(
                                    DIALOG_CHOOSE_PICKING_ITEM, Bundle().apply {
                                        putParcelableArrayList(
                                            "arg.ARG_ITEMS",
                                            ArrayList(products)
                                        )
                                    }
                                )
                            )
                        } else {
                            products.firstOrNull()?.let { onProductBarcodeReceived(it) }
                        }
                    }
                }
            }
            BARCODE_WEIGHT_PRODUCTS -> {
                // The == true turns a missing order into false, so the scan still goes on to the
                // weighing path.
                if (currentOrder.value?.products?.any { it.product.parentBarcodes.contains(taskBarcode.barcode) } == true) {
                    errorScanEvent(BARCODE_PICKING_WEIGHTING_PRODUCT)
                } else {
                    // Only the first weighing identifiers are used. An empty list is reported as
                    // an unknown position.
                    taskBarcode.weightingIdentifiers.firstOrNull()?.let { identifiers ->
                        lastWeightingIdentifiers = identifiers
                        // The skip reason comes from the first order product that is both marked
                        // and weighted. It is not matched against the scanned identifiers. When no
                        // such product exists the reason is null.
                        val markedProductItem = currentOrder.value?.products?.find { productItem ->
                            productItem.product.isMarked && productItem.product.isWeightingProduct
                        }

                        val reasonId =
                            markedProductItem?.itemId?.let {
                                taskState.getHubPickingItemSkipMarkReasonId(it)
                            }

                        updatePickedWeightingProductQueue(
                            identifiers = identifiers,
                            identificationIgnoreReason = reasonId,
                            source = PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } ?: run {
                        errorScanEvent(BARCODE_POSITION_UNKNOWN)
                    }
                }
            }
            // A mark scanned while weighing identifiers are pending is paired with them. They are
            // not cleared here, so each later mark pairs with the same identifiers until another
            // barcode type resets them.
            BARCODE_IDENTIFY_MARKED -> {
                taskBarcode.itemIdentifiers.firstOrNull()?.let { idMark ->
                    val currentItem = lastWeightingIdentifiers
                    if (currentItem != null) {
                        val productItem = currentOrder.value?.products?.firstOrNull { item ->
                            item.identificationMarks.contains(idMark)
                        }

                        val reasonId = productItem?.let {
                            taskState.getHubPickingItemSkipMarkReasonId(it.itemId)
                        }

                        updatePickedWeightingProductQueue(
                            currentItem,
                            idMark,
                            reasonId,
                            PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } else {
                        // With no pending weighing scan the mark is handled on its own, and the
                        // weighing state is reset as in the other branches.
                        lastWeightingIdentifiers = null
                        wasWeightingMarkedInterrupted = true
                        onIdentificationMarkReceived(idMark)
                    }
                } ?: run {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }
            BARCODE_WAREHOUSE_BOXES -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                // The error depends on the visible fragment. With no fragment state posted yet the
                // scan is dropped without feedback.
                fragmentState.value?.let { state ->
                    val event = when (state.fragment) {
                        HUB_PICKING_PRODUCTS -> {
                            BARCODE_POSITION_UNKNOWN
                        }
                        HUB_PICKING_BAGS -> {
                            BARCODE_PICKING_BAGS_UNKNOWN
                        }
                        else -> {
                            BARCODE_BOXES_UNKNOWN
                        }
                    }
                    errorScanEvent(event)
                }
            }
            // Hub boxes and knapsacks share the same handling, and only the first identifier is
            // used as the label.
            BARCODE_HUB_BOXES -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                taskBarcode.itemIdentifiers.firstOrNull()?.let { hubLabel ->
                    onLabelBarcodeReceived(hubLabel)
                } ?: run {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }
            BARCODE_KNAPSACK -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                taskBarcode.itemIdentifiers.firstOrNull()?.let { hubLabel ->
                    onLabelBarcodeReceived(hubLabel)
                } ?: run {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }
            BARCODE_UNKNOWN -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                // The products screen reports an unknown position. Every other fragment reports
                // unknown boxes.
                fragmentState.value?.let { state ->
                    errorScanEvent(
                        when (state.fragment) {
                            HUB_PICKING_PRODUCTS -> {
                                BARCODE_POSITION_UNKNOWN
                            }
                            else -> {
                                BARCODE_BOXES_UNKNOWN
                            }
                        }
                    )
                }
            }
            else -> {
                // Any other identification is only tracked as a wrong scan. userShift and taskId
                // are lateinit, so this throws if they were never set.
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                currentOrder.value?.apply {
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to orderId,
                            "task_id" to this@HubPickingViewModel.taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "HUB_PICKING"
                        )
                    )
                }
            }
        }
    }
}
