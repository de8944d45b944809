package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingBags
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.GetPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingSkipMarkReasonsUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

open class HubPickingViewModel(
    private val getConsolidationUseCaseProvider: Provider<GetPickingConsolidationUseCase>,
    private val getPickingSkipMarkReasonsUseCaseProvider: Provider<GetPickingSkipMarkReasonsUseCase>,
    private var preferences: PreferencesStorage,
    private val account: IAccount,
) : BaseViewModel() {

    val orderTask = MutableLiveData<OrderTask>()
    val currentOrder = MutableLiveData<OrderDetails>()
    val currentBags = MutableLiveData<HubPickingBags>()
    private val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    private lateinit var pickedQueueJob: Job
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()

    /**
     * Does nothing when no task is loaded. Only a successful response updates the reasons, so the
     * last good value remains.
     */
    private fun requestPickingSkipMarkReasonsDictionary() = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            val params = GetPickingSkipMarkReasonsUseCase.RequestValues(task.taskId)
            getPickingSkipMarkReasonsUseCaseProvider.get()
                .execute(params)
                .collect { response ->
                    if (response is Response.Success) {
                        pickingSkipMarkReasons.postValue(response.data)
                    }
                }
        }
    }

    private fun showCisInvalid() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_INVALID,
        )
    )

    private fun showCisNotFound() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_FOUND,
        )
    )

    private fun showCodeInAnotherStore() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.CODE_IN_ANOTHER_STORE,
        )
    )

    private fun showCodeLockedByAnotherOrder() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.ITEM_LOCKED,
        )
    )

    private fun showCodeUsedByAnotherOrder() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.ITEM_USED,
        )
    )

    /**
     * The dialog is shown only when a task is loaded.
     */
    private fun showOrderRefusedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_REFUSE))
        }
    }

    private fun showProductCisIsBlocked() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_BLOCKED,
        )
    )

    private fun showProductCisIsSold() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_SOLD,
        )
    )

    private fun showProductCisNotRealizable() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_REALIZABLE,
        )
    )

    private fun showProductCisNotUtilized() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_UTILISED,
        )
    )

    private fun showProductCisNotVerified() = postSnackbarState(
        state = SnackbarState(
            snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_VERIFIED,
        )
    )

    private fun showWeightingItemSnackbar(
        event: SnackbarState.SnackbarEvent,
        correctCode: String = "",
    ) {
        // An empty code is treated as no code, and the snackbar state is built without one.
        val snackbarState = if (correctCode.isNotEmpty())
            SnackbarState(
                snackbarEvent = event,
                correctCode = correctCode,
            )
        else
            SnackbarState(
                snackbarEvent = event,
            )
        snackbarContent.postValue(Event(snackbarState))
    }

    internal fun startPickedQueueJob() {

        // Only one queued item is handled at a time. A live, uncancelled job means an item is
        // still in progress, so this call returns and the item waits in the queue.
        if (this::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) {
            return
        }

        // A new job marks the queue as busy before the item is dispatched, so calls made during
        // handling return early at the guard above.
        pickedQueueJob = Job()

        if (processQueueList.isNotEmpty()) {
            // Items are taken from the head, so scans are processed in the order they were queued.
            val processQueueItem = processQueueList.removeAt(0)

            when (processQueueItem.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT -> {
                    handlePickedProductJobQueue(
                        processQueueItem
                    )
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING -> {
                    handlePickedWeightingProductJobQueue(
                        processQueueItem
                    )
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED -> {
                    handlePickedMarkedJobQueue(
                        processQueueItem
                    )
                }
                else -> {
                }
            }

        } else {
            // An empty queue cancels the job, so the next call passes the guard and starts again.
            pickedQueueJob.cancel()
        }
    }

    private fun updateCurrentBags(orderDetails: OrderDetails) {
        launchSilent(coroutineContext, job) {
            // Once bags exist, only actualBags is replaced and the first bag-number set is kept.
            // This mutates the object in place, so observers are not notified by this branch.
            currentBags.value?.let {
                it.actualBags = orderDetails.bags
            } ?: run {
                // First load records the bag numbers as a set, so duplicate numbers collapse to
                // one entry.
                currentBags.postValue(
                    HubPickingBags(
                        hubPickingBags = orderDetails.bags.map { bag -> bag.number }.toMutableSet()
                    )
                )
            }
        }
    }

    private fun updateCurrentOrder() {
        orderTask.value?.let {
            taskState.currentOrder?.let { orderDetails ->
                currentOrder.value = orderDetails

                //Bags update
                updateCurrentBags(orderDetails = orderDetails)

                //Package consolidation update
                updateCurrentPackageConsolidation(orderDetails)

                //Order Cancellation Dictionary update
                requestCancellationDictionary(orderDetails.logisticalStrategy)

                // A finished order moves on to the next active order, and a cancelled one shows
                // the cancellation dialog. Other statuses change nothing.
                when (orderDetails.status) {
                    OrderStatus.FINISHED -> {
                        onNextActiveOrderClicked()
                    }
                    OrderStatus.CANCELLED -> {
                        showPickingTaskCancelledDialog()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * The current consolidation is passed in with the order. A non-success response leaves
     * currentPackage unchanged.
     */
    private fun updateCurrentPackageConsolidation(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        getConsolidationUseCaseProvider.get()
            .execute(
                params = GetPickingConsolidationUseCase.RequestValues(
                    order = orderDetails,
                    currentOrderConsolidation = currentPackage.value
                )
            ).let { response ->
                when (response) {
                    is Response.Success -> {
                        val consolidation = (response as Response.Success<PickingConsolidation>).data
                        currentPackage.postValue(consolidation)
                    }
                }
            }
    }

    /**
     * With no task loaded, no fragment state is posted.
     */
    private fun updateFragmentState() {
        orderTask.value?.let {
            when (it.status) {
                OrderTaskStatus.PENDING -> {
                    postFragmentState(taskState.initialFragmentName)
                }
                OrderTaskStatus.RUNNING -> {
                    postFragmentState(taskState.fragmentName)
                }
                OrderTaskStatus.FINISHED, OrderTaskStatus.CANCELLED -> {
                }
                else -> {
                    // Any status not handled above is shown as a loading failure.
                    postFailedLoadingFragment(null)
                }
            }
        }
    }

    /**
     * The order of steps matters here. The previous task state is still in orderTask when the
     * suspension check runs, and every update call below reads the new task.
     */
    private fun updateOrderTask(task: OrderTask) {
        // Replaced before anything below reads taskState.
        taskState = HubPickingTaskState(preferences, task)
        // Compares the old status with the incoming one. This must run before orderTask is
        // overwritten.
        if (orderTask.value?.status == OrderTaskStatus.RUNNING
            && task.status == OrderTaskStatus.PENDING
        ) {
            //Задание стало неактивным
            showTaskSuspendedDialog()
        }
        if (task.isAlreadyHasResponsible(account)) {
            //Задание уже взято в работу
            showTaskAlreadyStartedDialog()
        }
        orderTask.value = task

        // These calls read orderTask.value, so they must come after the assignment above.
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

}
