package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_ALREADY_STARTED
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_EDIT_FORBIDDEN
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_FINISHED
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderTaskItemResetUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import javax.inject.Provider

/**
 * View model for hub picking: deletes, edits and resets order items and loads cancellation
 * reasons. Each use case is fetched with get() at the moment of the call.
 */
class HubPickingViewModel(
    private val postItemEditUseCaseProvider: Provider<PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>,
    private val postItemResetUseCaseProvider: Provider<PostOrderTaskItemResetUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val analytics: Analytics,
) : BaseViewModel() {

    var lastInputLabel: String? = null

    var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    lateinit var taskId: String

    lateinit var taskState: HubPickingTaskState

    var wasWeightingMarkedInterrupted = false

    val orderTask = MutableLiveData<OrderTask?>()
    private val compactTask = MutableLiveData<OrderTaskCompact?>()
    private val selectedTemperatureMode = MutableLiveData<TemperatureMode?>()

    private val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()

    private val snackbarContent = MutableLiveData<Event<SnackbarState>?>()

    // Объект заказа, строку которого нужно восстановить после ошибки запроса
    val isRestoreOrderLine = MutableLiveData<OrderDetails?>()

    fun postPickingTaskItemDelete(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        // Without a loaded task or order details the call ends silently: no progress, no request,
        // no restore.
        val localOrderTask = orderTask.value ?: return@launchSilent
        val localOrder = orderDetails ?: return@launchSilent
        progressVisibility.postValue(true)

        val response = postItemDeleteUseCaseProvider.get().execute(
            PostOrderTaskItemDeleteUseCase.RequestValues(
                orderTaskType = localOrderTask.type,
                taskId = localOrderTask.taskId,
                orderId = localOrder.orderId,
                itemId = item.itemId
            )
        )
        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                // при ошибке восстанавливаем строку заказа
                currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                handleOrderTaskError(response.exception)
            }
        }
    }

    fun postPickingTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val localOrderTask = orderTask.value ?: return@launchSilent
        val localOrder = orderDetails ?: return@launchSilent
        // Only a quantity above the expected one counts as an increase. Equal or lower is tracked
        // as a reduce, e.g. 3 expected and 3 entered gives the reduce event.
        val params = if (modify.quantity > item.quantityExpected) {
            "hv_hub_picking_edit_increase"
        } else {
            "hv_hub_picking_edit_reduce"
        }
        // The event is tracked before the request, so it is sent even when the edit fails.
        analytics.track(
            event = params,
            params = localOrderTask.analyticParams +
                     localOrder.analyticParams +
                     item.analyticParams
        )
        progressVisibility.postValue(true)
        val response = postItemEditUseCaseProvider.get().execute(
            PostOrderTaskItemEditUseCase.RequestValues(
                orderTaskType = localOrderTask.type,
                taskId = localOrderTask.taskId,
                orderId = localOrder.orderId,
                itemId = item.itemId,
                modify = modify
            )
        )
        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
        }
    }

    fun postPickingTaskItemReset(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val localOrderTask = orderTask.value ?: return@launchSilent
        val localOrder = orderDetails ?: return@launchSilent
        analytics.track(
            event = "hv_hub_picking_edit_reset",
            params = localOrderTask.analyticParams +
                     localOrder.analyticParams +
                     item.analyticParams
        )
        progressVisibility.postValue(true)
        // The reset request carries the task type, order id and item id, but no task id.
        val response = postItemResetUseCaseProvider.get().execute(
            PostOrderTaskItemResetUseCase.RequestValues(
                localOrderTask.type,
                localOrder.orderId,
                item.itemId,
            )
        )
        when (response) {
            is Response.Success -> {
                // The skip mark reason is cleared only after a successful reset, and before the
                // success is handled. taskState must be set before this point, since reading an
                // unset lateinit throws.
                taskState.removeHubPickingItemSkipMarkReasonId(localOrderTask.taskId, item.itemId)
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                // The restored line comes from currentOrder, not from the orderDetails argument.
                currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                handleOrderTaskError(response.exception)
            }
        }
    }

    // запрос не нужен, если причины отмены для стратегии уже загружены
    fun requestCancellationDictionary(
        logisticalStrategy: LogisticalStrategy,
    ) = launchSilent(coroutineContext, job) {
        // Reasons are cached per logistical strategy, keyed by its toString(). A missing entry or
        // an empty reasons list counts as not loaded and triggers a new request.
        val alreadyLoaded = cancellationDictionary.value
            ?.get(logisticalStrategy.toString())
            ?.reasons
            ?.isNotEmpty() == true
        if (alreadyLoaded) {
            return@launchSilent
        }
        val response = getCancellationDictionaryUseCaseProvider.get().execute(
            GetOrderCancellationDictionaryUseCase.RequestValues(
                OrderTaskType.HUB_PICKING,
                logisticalStrategy,
            )
        )
        // An error posts nothing, so the next call for the same strategy requests the reasons
        // again.
        if (response is Response.Success) {
            // Entries for other strategies are kept because the current map is updated and posted
            // again. A new map is created only when nothing is cached yet.
            val cancellationDictionaryMap = cancellationDictionary.value ?: hashMapOf()
            cancellationDictionaryMap[logisticalStrategy.toString()] = response.data
            cancellationDictionary.postValue(cancellationDictionaryMap)
        }
    }

    fun requestTask(
        taskId: String,
        compact: OrderTaskCompact?,
    ) {
        // taskId is lateinit and must be set here before any read, or the read throws.
        this.taskId = taskId
        // A null compact keeps the previously posted compact task.
        if (compact != null) {
            compactTask.value = compact
        }
        // Every task request resets the selected temperature mode to REGULAR.
        selectedTemperatureMode.postValue(TemperatureMode.REGULAR)
    }

    fun postScannerState(state: SoundManager.SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    fun showPartnerPositionsForbidden() {
        postSnackbarState(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PICKING_PARTNER_POSITIONS_FORBIDDEN))
    }

    fun showPickingTaskCancelledDialog() {
        // Dialogs are shown only while a task is loaded, and the same holds for the other task
        // dialogs below.
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_PICKING_CANCELLED))
        }
    }

    fun showPickingTaskFinishedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_PICKING_FINISHED))
        }
    }

    fun showTaskAlreadyStartedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_ALREADY_STARTED))
        }
    }

    fun showPickingTaskEditForbiddenDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_PICKING_EDIT_FORBIDDEN))
        }
    }

    fun showProductCISNotOwned() {
        postSnackbarState(
            SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_OWNED)
        )
    }

    fun showPartnerPositionsNotProcessedSnackbar() {
        postSnackbarState(
            SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PICKING_PARTNER_KITCHEN_POSITIONS_NOT_ALL_PROCESSED)
        )
    }
}
