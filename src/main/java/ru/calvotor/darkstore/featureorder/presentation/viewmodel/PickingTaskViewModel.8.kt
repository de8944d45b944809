package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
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
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

open class PickingTaskViewModel : BaseViewModel() {

    private lateinit var postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>

    internal lateinit var analytics: Analytics
    private lateinit var account: IAccount
    internal lateinit var userShift: Provider<IUserShift>

    private lateinit var orderTask: MutableLiveData<OrderTask?>
    private lateinit var currentOrder: MutableLiveData<OrderDetails?>
    private var currentScannedBarcode: String? = null


    //хранит последний просканированный исихрессинг для позиции, чтобы автоматически его применить
    //в случае сканирования ШК маркированного товара
    private var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    lateinit var taskState: PickingTaskState

    private var wasWeightingMarkedInterrupted: Boolean = false
    private lateinit var snackbarContent: MutableLiveData<Event<SnackbarState?>>
    private lateinit var fragmentState: MutableLiveData<PickingFragmentState?>
    private lateinit var fullscreenState: MutableLiveData<PickingFragmentState?>
    private lateinit var isRestoreOrderLine: MutableLiveData<OrderDetails?>

    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(e)))
    }

    fun postFailedLoadingFragment(e: Exception?) {
        val arguments = Bundle()
        arguments.putString("params_task_id", taskId)

        // ApiException adds its code and message. Any exception that is not a NetworkException,
        // including a null one, leads to the API failure screen.
        if (e is ApiException) {
            arguments.putString("params_api_code", e.errorCode.toString())
            arguments.putString("params_error_msg", e.errorMessage)
        } else {
            // e may be null, in which case the message argument is null too.
            arguments.putString("params_error_msg", e?.message)
        }

        if (e is NetworkException) {
            postFragmentState(
                PickingFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                arguments,
                true
            )
        } else {
            postFragmentState(
                PickingFragmentState.FragmentName.API_LOADING_FAILED,
                arguments,
                true
            )
        }
    }

    fun postFragmentState(
        fragmentName: PickingFragmentState.FragmentName,
        arguments: Bundle?,
        isFullscreen: Boolean
    ) {
        val name = fragmentName.toString()
        // A null Bundle is logged as the text "null".
        val arg = arguments.toString()
        Log.dr("$name fullscreen: $isFullscreen arguments: $arg")

        if (isFullscreen) {
            fullscreenState.postValue(PickingFragmentState(fragmentName, arguments))
        } else {
            // taskState is lateinit and may not be set yet when a fragment is first posted, so its
            // screen name is recorded only once it exists. The fullscreen branch never touches it.
            if (this::taskState.isInitialized) {
                taskState.setFragmentName(fragmentName)
            }
            fragmentState.postValue(PickingFragmentState(fragmentName, arguments))
        }

    }

    fun postItemPickedMarkedSkipMark(reasonId: Int, itemId: String, orderId: String) {
        Log.d("\nPicking marked item without identification mark: \nreasonId: $reasonId \ni" +
                "temId: $itemId \norderId: $orderId")
        // Acts only when both a task and an order are loaded and the order contains itemId.
        // Otherwise only the log line is written.
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                val orderItem = order.products.find { it.itemId == itemId }
                orderItem?.let { item ->
                    taskState.setSkipMarkPickingItemArguments(itemId, item.product.name, reasonId)
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.MARKED_PICKING_SKIP_IDENTIFICATION,
                            productName = item.product.name
                        )
                    )
                }
            }
        }
    }

    fun postPickingItemPickedNoBarcode(
        productItem: OrderProductItem,
        modify: ItemQuantityModify
    ) = launchSilent(coroutineContext, job) {
        pickingItemPickedNoBarcodeAction(productItem, this, modify)
    }

    fun postPickingPromoPicked(promo: OrderPromoItem) = launchSilent(coroutineContext, job) {
        postPickingPromoPickedAction(promo, this)
    }

    fun postPickingTaskItemDelete(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {

        // With no task or no order the call returns before progress is shown, so the request is
        // silently skipped.
        val orderTaskValue = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent
        progressVisibility.postValue(true)

        when (val response = postItemDeleteUseCaseProvider.get().execute(
            PostOrderTaskItemDeleteUseCase.RequestValues(
                orderTaskValue.type,
                orderTaskValue.taskId,
                order.orderId,
                item.itemId
            )
        )) {
            is Response.Success -> handleOrderTaskSuccess(response.data)
            is Response.Error -> {
                // On failure the current order, not the orderDetails argument, is posted so the
                // observer can put the deleted line back. On success nothing is posted here.
                currentOrder.value?.let {
                    isRestoreOrderLine.postValue(it)
                }
                handleOrderTaskError(response.exception)
            }
        }
    }

    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())
        //TODO Помимо барсода есть айтемЙд (как он генерится? иногда модификация ходит со строк анйтемЙд), есть идентифиер
        // штрихкод мб не уникальным, у нескольких товаров могут быть одинаковые штрихкоды (зомби лайм)
        when (taskBarcode.identification) {
            // Scanning an ordinary product ends any pending weighing. Clearing the saved
            // identifiers stops a later mark scan from being applied to the previously weighed
            // item.
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS -> {
                //сканируем другой товар, отменяем поиск маркировки в случае если повешен пошедший
                lastWeightingIdentifiers = null
                //Если вернулись к другому товару, то предыдущий считается взвешеным с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // A product whose parentBarcodes contain the scanned code is rejected here. For
                // such products that code must be scanned as a weighting barcode, not as a product
                // barcode.
                currentOrder.value?.let { orderDetails ->
                    orderDetails.products.find { it.product.parentBarcodes.contains(taskBarcode.barcode) }
                        ?.let {
                            errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                        } ?: run {
                        // Kitchen items are those not from the dark store. If the code maps to two
                        // items and either is a kitchen item, the scan is refused. If both are
                        // store items, a choice dialog opens. With exactly one match, kitchen or
                        // not, it goes straight to onProductBarcodeReceived. With no match nothing
                        // happens.
                        val hasKitchenPosition = orderDetails.products
                            .filter { taskBarcode.itemIdentifiers.contains(it.itemId) }
                            .any { !it.isFromDarkStore }

                        val products = orderDetails.products.filter {
                            taskBarcode.itemIdentifiers.contains(it.itemId)
                        }
                        if (products.size > 1) {
                            if (hasKitchenPosition) {
                                errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN)
                            }
                            else {
                                postDialogState(
                                    PickingDialogState(
                                        PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM,
                                        Bundle().apply {
                                            // putParcelableArrayList takes an ArrayList, so the
                                            // filtered List is copied into one.
                                            putParcelableArrayList("arg.ARG_ITEMS", ArrayList(products))
                                        })
                                )
                            }
                        } else {
                            products.firstOrNull()?.let {
                                onProductBarcodeReceived(it)
                            }
                        }
                    }
                }
            }

            OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS -> {
                //сканируем взвешиваемый товар
                currentOrder.value?.products
                    ?.find { it.product.parentBarcodes.contains(taskBarcode.barcode) }
                    ?.let {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                    } ?: run {

                    // Only the first weighting identifier is used. It is kept so that a mark
                    // scanned next can be attached to the same weighed position.
                    taskBarcode.weightingIdentifiers.firstOrNull()?.let {
                        //сохраняем на случай если после этого попросят ввести марку
                        lastWeightingIdentifiers = it
                        //обновляем состояние в очереди
                        val skipId = currentOrder.value?.products?.firstOrNull {
                            it.product.isMarked && it.product.isWeightingProduct
                        }?.itemId?.let { taskState.getPickingItemSkipMarkReasonId(it) }
                        updatePickedWeightingProductQueue(
                            it,
                            identificationIgnoreReason = skipId,
                            source = PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } ?: run {
                        //нет товаров с такими соответствиями
                        //TODO вывести попап о невозможности взвешивания
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                    }
                }

            }

            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                //сканируем марку

                taskBarcode.itemIdentifiers.firstOrNull()?.let { identifier ->
                    // если ранее сохраненные соответствия меток есть, то позиция уже перемещена,
                    //используем их
                    lastWeightingIdentifiers?.let {

                        // When a weighing is pending, the skip reason is taken from the product
                        // whose identification marks include the scanned mark. It is null if no
                        // product lists that mark.
                        val skipId = currentOrder.value?.products
                            ?.find { it.identificationMarks.contains(identifier) }?.itemId
                            ?.let { itemId ->
                                taskState.getPickingItemSkipMarkReasonId(itemId)
                            }

                        updatePickedWeightingProductQueue(
                            it,
                            identifier,
                            skipId,
                            source = PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    }
                        ?: run {
                            //марка раньше, чем предыдущая позиция
                            lastWeightingIdentifiers = null
                            //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то считаем что он взвешен с пропущенной маркировкой
                            wasWeightingMarkedInterrupted = true
                            // A mark scanned with no pending weighing is handled on its own, and
                            // the queue is flagged as interrupted.
                            onIdentificationMarkReceived(identifier)
                        }
                }
                    ?: run {
                        //TODO показать пользователю на что отсканировал
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                    }
            }

            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
                //сканируем ШК коробки склада

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // Only the first identifier is used. A box barcode with no identifiers is reported
                // as belonging to another position.
                taskBarcode.itemIdentifiers.firstOrNull()?.let { onWarehouseBoxBarcodeReceived(it) }
                    ?: run {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                    }
            }

            OrderTaskBarcode.Identification.BARCODE_HUB_BOXES -> {
                //сканируем ШК коробки хаба

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // Same rule as for warehouse boxes: first identifier only, and an empty list gives
                // BARCODE_POSITION_OTHER.
                taskBarcode.itemIdentifiers.firstOrNull()?.let { onHubBoxBarcodeReceived(it) } ?: run {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }

            OrderTaskBarcode.Identification.BARCODE_UNKNOWN -> {
                //сканируем неизвестный шк

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // fragmentName is updated only by non-fullscreen calls to postFragmentState. The
                // boxing-specific message therefore depends on the last inline screen, not on any
                // fullscreen error screen shown over it.
                if (taskState.fragmentName == PickingFragmentState.FragmentName.PICKING_BOXING) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
                } else {
                    //TODO показать пользователю на что отсканировал
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }

            else -> {

                //сканируем неизвестный шк

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true

                //показать пользователю на что отсканировал
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                // The wrong-item event is sent only while an order is loaded, so scans made before
                // loading leave no analytics record.
                currentOrder.value?.let {
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to it.orderId,
                            "task_id" to taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "PICKING"
                        )
                    )
                }
            }
        }
    }
}
