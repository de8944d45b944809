package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderTaskItemResetUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase

open class PickingTaskViewModel(
    // Use cases
    private val postItemEditUseCaseProvider: dagger.Lazy<PostOrderTaskItemEditUseCase>,
    private val postItemResetUseCaseProvider: dagger.Lazy<PostOrderTaskItemResetUseCase>,
    private val getCancellationDictionaryUseCaseProvider: dagger.Lazy<GetOrderCancellationDictionaryUseCase>,

    // Classes
    val analytics: Analytics,

    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    // LiveData
    val orderTask = MutableLiveData<OrderTask?>()
    val isRestoreOrderLine = MutableLiveData<OrderDetails?>()
    val currentOrder = MutableLiveData<OrderDetails?>()

    private val compactTask = MutableLiveData<OrderTaskCompact?>()

    lateinit var taskId: String
    private val currentPackage = MutableLiveData<PickingConsolidation>()

    var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null
    private val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()
    private val snackbarContent = MutableLiveData<Event<SnackbarState?>>()
    lateinit var taskState: PickingTaskState
    private val buttonState = MutableLiveData<PickingButtonState>()

    var wasWeightingMarkedInterrupted = false

    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) =
        launchSilent(coroutineContext, job) {
            // Empty or missing reasons count as not loaded, so only a non-empty list for this
            // strategy skips the request.
            val dictionary = cancellationDictionary.value
            // reasons for this strategy are already loaded
            if (dictionary != null && dictionary[logisticalStrategy.toString()]?.reasons?.isNotEmpty() == true) {
                return@launchSilent
            }
            // A failed request leaves the cache as it was, so the next call for the same strategy
            // tries again.
            when (val response = getCancellationDictionaryUseCaseProvider.get()
                .execute(GetOrderCancellationDictionaryUseCase.RequestValues(OrderTaskType.PICKING, logisticalStrategy))) {

                is Response.Success ->  {
                    // Entries are keyed by the strategy's toString(). The existing map is updated
                    // in place and posted again, so earlier strategies stay cached.
                    val map = cancellationDictionary.value ?: hashMapOf()
                    map[logisticalStrategy.toString()] = response.data
                    cancellationDictionary.postValue(map)
                }

                is Response.Error -> {}
            }
        }

    fun requestTask(taskId: String, task: OrderTaskCompact?) {
        // Assigned here because taskId is lateinit and reading it before this call throws.
        this.taskId = taskId
        // A null task keeps any previously stored compact task.
        task?.let {
            compactTask.value = it
        }
    }

    fun postPickingTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        // Without a loaded task or order details the call does nothing: no analytics, no progress
        // indicator, no request.
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent

        // Counts as an increase only when the new quantity exceeds the expected one. With 3
        // expected, 5 gives increase, while 3 or 2 gives reduce.
        analytics.track(
            if (modify.quantity > item.quantityExpected)
                "hv_picking_edit_increase" else
                "hv_picking_edit_reduce",
            task.getAnalyticParams() + order.getAnalyticParams() + item.getAnalyticParams()
        )

        // postValue is used because this runs inside the launched coroutine rather than directly
        // on the caller.
        progressVisibility.postValue(true)

        when (
            val response = postItemEditUseCaseProvider.get()
                .execute(
                    PostOrderTaskItemEditUseCase.RequestValues(
                        task.type,
                        task.taskId,
                        order.orderId,
                        item.itemId,
                        modify
                    )
                )
        ) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }

            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
        }
    }

    fun postPickingTaskItemReset(item: OrderProductItem, orderDetails: OrderDetails?) =
        launchSilent(coroutineContext, job) {
            val task = orderTask.value ?: return@launchSilent
            val order = orderDetails ?: return@launchSilent

            analytics.track(
                "hv_picking_edit_reset",
                task.getAnalyticParams() + order.getAnalyticParams() + item.getAnalyticParams()
            )

            progressVisibility.postValue(true)

            when (
                val response = postItemResetUseCaseProvider.get()
                    .execute(
                        PostOrderTaskItemResetUseCase.RequestValues(
                            task.type,
                            order.orderId,
                            item.itemId
                        )
                    )
            ) {
                is Response.Success -> {
                    // The stored skip reason is cleared only after the server confirms the reset.
                    taskState.removePickingItemSkipMarkReasonId(task.taskId, item.itemId)
                    handleOrderTaskSuccess(response.data)
                }

                is Response.Error -> {
                    // The reset failed on the server, so the current order is posted to restore
                    // the line the UI already changed.
                    val orderValue = currentOrder.value
                    if (orderValue != null) {
                        isRestoreOrderLine.postValue(orderValue)
                    }
                    handleOrderTaskError(response.exception)
                }
            }
        }

    fun postScannerState(state: SoundManager.SoundType) {
        // Wrapped in Event so each sound state is handled once by the observer.
        scannerState.postValue(Event(state))
    }

    fun showTaskSuspendedDialog() {
        postDialogState(
            PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED)
        )
    }

    fun showTaskCancelledDialog() {
        postDialogState(
            PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED)
        )
    }

    fun showTaskFinishedDialog() {
        // Shown only while a task is loaded; otherwise the call is ignored.
        orderTask.value?.let {
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_FINISHED)
            )
        }
    }

    fun showPickingTaskEditForbiddenDialog() {
        // Like the finished dialog, this is shown only when a task is loaded.
        orderTask.value?.let {
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_EDIT_FORBIDDEN)
            )
        }
    }

    fun showTaskAlreadyStartedDialog() {
        postDialogState(
            PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED)
        )
    }

    fun showPartnerPositionsForbidden() {
        postSnackbarState(
            SnackbarState(
                snackbarEvent = SnackbarState.SnackbarEvent.PICKING_PARTNER_POSITIONS_FORBIDDEN
            )
        )
    }

    fun showPartnerPositionsNotProcessedSnackbar() {
        postSnackbarState(
            SnackbarState(
                snackbarEvent = SnackbarState.SnackbarEvent.PICKING_PARTNER_KITCHEN_POSITIONS_NOT_ALL_PROCESSED
            )
        )
    }

    fun showProductCISNotOwned() {
        postSnackbarState(
            SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_OWNED)
        )
    }

    fun postSnackbarState(state: SnackbarState) {
        // Wrapped in Event so a snackbar is handled once per post.
        snackbarContent.postValue(Event(state))
    }

    fun updateApplyButtonState() {
        // Stays false when the task or order is not loaded or no fragment/status pair matches.
        // Then the plain done button is posted.
        var buttonStateWasIdentified = false
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                when (taskState.fragmentName to task.status) {
                    // A pending task can always be started, so the start button is enabled without
                    // further checks.
                    FragmentName.PICKING_PRODUCTS to OrderTaskStatus.PENDING ->  {
                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BNT_PICKING_START, true, false)
                        )
                        buttonStateWasIdentified = true
                    }

                    FragmentName.PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                        val taskPickingCompleted = order.isPickingCompleted
                        if (order.isMegaMarketOrderTask) {
                            buttonState.postValue(
                                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_PARTNER_BARCODE_SCAN, taskPickingCompleted, false)
                            )
                        } else {
                            buttonState.postValue(
                                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_BOXING, taskPickingCompleted, false)
                            )
                            // Auto-advances to boxing when no-clicks picking is on and picking is
                            // complete. goBack is set once the boxing screen runs, so returning to
                            // products does not push the picker forward again.
                            if (settingsContract.settings.hasNoClicksPicking() && taskPickingCompleted && !taskState.goBack) {
                                onPickingBoxingClicked()
                            }
                        }
                        buttonStateWasIdentified = true
                    }

                    FragmentName.PICKING_CROSS_DOCKING to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BNT_PICKING_START, true, false)
                        )
                        buttonStateWasIdentified = true
                    }

                    FragmentName.PICKING_CROSS_DOCKING to OrderTaskStatus.RUNNING -> {
                        val isCrossDockingPickingCompleted = order.isCrossDockingPickingCompleted
                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_CROSS_DOCKING_FINISH, isCrossDockingPickingCompleted, false)
                        )
                        buttonStateWasIdentified = true
                    }

                    FragmentName.PICKING_BOXING to OrderTaskStatus.RUNNING -> {
                        // With no current package this is false and the finish button stays
                        // disabled.
                        val isPackageValid = currentPackage.value?.isPackageValid(order) == true
                        // Marks that boxing was reached, which stops the automatic boxing click on
                        // the products screen.
                        taskState.goBack = true

                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH, isPackageValid && order.isOrderPickingCompleted, true)
                        )
                        buttonStateWasIdentified = true
                    }

                    else -> {
                        // Packing uses the same finish button as boxing, but it is enabled only
                        // once a packing number exists and picking of the order is complete.
                        if (taskState.fragmentName == FragmentName.PICKING_PACKING && task.status == OrderTaskStatus.RUNNING) {
                            buttonState.postValue(
                                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH, !taskState.getPackingNumber().isNullOrEmpty() && order.isOrderPickingCompleted, true)
                            )
                            buttonStateWasIdentified = true
                        }
                    }
                }
            }
        }

        if (!buttonStateWasIdentified) {
            buttonState.postValue(
                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_DONE)
            )
        }
    }
}
