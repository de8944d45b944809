package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.GetPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType

open class PickingTaskViewModel(
    private val getConsolidationUseCaseProvider: Provider<GetPickingConsolidationUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val analytics: Analytics,
    private var preferences: PreferencesStorage,
    private val account: IAccount,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null
    var wasWeightingMarkedInterrupted: Boolean = false

    lateinit var taskState: PickingTaskState
    val orderTask: MutableLiveData<OrderTask> = MutableLiveData()
    val currentOrder: MutableLiveData<OrderDetails> = MutableLiveData()
    val compactTask: MutableLiveData<Any> = MutableLiveData()
    val cancellationDictionary: MutableLiveData<Any> = MutableLiveData()
    val pickingSkipMarkReasonsDictionary: MutableLiveData<Any> = MutableLiveData()
    val currentPackage: MutableLiveData<PickingConsolidation> = MutableLiveData()
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val scannerState: MutableLiveData<Any> = MutableLiveData()
    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()
    val fragmentState: MutableLiveData<Any> = MutableLiveData()
    val fullscreenState: MutableLiveData<Any> = MutableLiveData()
    val dialogState: MutableLiveData<Any> = MutableLiveData()
    val buttonState: MutableLiveData<Any> = MutableLiveData()
    val customerCallState: MutableLiveData<Any> = MutableLiveData()
    val customerCallButtonState: MutableLiveData<Any> = MutableLiveData()

    lateinit var taskId: String

    /**
     * A null task or status posts nothing. CANCELLED and FINISHED also post nothing. Any status
     * other than PENDING or RUNNING falls through to the failed-loading fragment.
     */
    private fun updateFragmentState() = orderTask.value?.status?.let { status ->
        when (status) {
            OrderTaskStatus.CANCELLED, OrderTaskStatus.FINISHED -> null
            OrderTaskStatus.PENDING -> postFragmentState(taskState.initialFragmentName)
            OrderTaskStatus.RUNNING -> postFragmentState(taskState.fragmentName)
            else -> postFailedLoadingFragment(null)
        }
    }

    /**
     * The previous consolidation is passed in with the order. A non-success result leaves
     * currentPackage unchanged.
     */
    private fun updateCurrentPackageConsolidation(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        when (val result = getConsolidationUseCaseProvider.get()
            .execute(
                GetPickingConsolidationUseCase.RequestValues(
                    orderDetails,
                    currentPackage.value
                )
            )) {
            is Response.Success -> currentPackage.value = result.data
            else -> null
        }
    }

    private fun updateOrderTask(task: OrderTask) {
        // Rebuilt from preferences and the new task on every update. It is assigned before
        // orderTask, so the state reads in updateFragmentState and handleGoBack see this task.
        taskState = PickingTaskState(preferences, task)

        // задача приостановлена: до этого в вью модели был таск в статусе RUNNING
        if (orderTask.value?.status == OrderTaskStatus.RUNNING && task.status == OrderTaskStatus.PENDING) {
            showTaskSuspendedDialog()
        }

        if (task.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }

        orderTask.value = task
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    fun addCurrentPackageBoxItem(boxLabel: String) {
        // With no consolidation loaded yet, the scanned label is dropped.
        currentPackage.value?.let {
            val owner = OrderBoxOwner.DIRECT_WAREHOUSE
            // Copies the owner's list so the stored consolidation is not mutated in place. A
            // missing owner starts from an empty list. A label already present is appended again.
            val newList = (it.ownerCategoriesBoxes[owner]?.toMutableList() ?: mutableListOf())
            newList.add(boxLabel)
            updateCurrentPackageBoxes(
                boxOwner = owner,
                boxes = newList,
                postBoxesInfo = false,
                notify = true,
                enterType = BoxesEnterType.BARCODE
            )
        }
    }

    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String) =
        launchSilent(coroutineContext, job) {
            // With no task, or an orderId not in it, this returns before the progress indicator is
            // shown.
            val value = orderTask.value ?: return@launchSilent
            val pickingOrder = value.orders.find { it.orderId == orderId } ?: return@launchSilent
            progressVisibility.postValue(true)
            analytics.track(
                "hv_picking_task_cancel",
                value.analyticParams + pickingOrder.analyticParams
            )
            when (val result = cancelOrderTaskUseCaseProvider.get()
                .execute(
                    CancelOrderTaskUseCase.RequestValues(
                        value.type,
                        value.taskId,
                        pickingOrder.orderId,
                        taskCancellationForm
                    )
                )) {
                is Response.Success -> {
                    // Cleared only on success, so after an error the cancellation arguments stay
                    // for another attempt.
                    taskState.clearCancellationArguments()
                    handleOrderTaskSuccess(result.data)
                }
                is Response.Error -> handleOrderTaskError(result.exception)
                else -> Unit
            }
        }

    fun errorScanEvent(event: SnackbarState.SnackbarEvent, message: String?) {
        val state = SnackbarState(event = event, message = message)
        // postScannerState and postValue let this be called off the main thread.
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(state))
    }

    fun getAnalyticParams(): Map<String, String> {
        val orderTaskAnalyticParams = orderTask.value?.analyticParams ?: emptyMap()
        val currentOrderAnalyticParams = currentOrder.value?.analyticParams ?: emptyMap()
        // Later maps win on key clashes. If both hold "id", the current order's value replaces the
        // task's.
        return HashMap<String, String>() + orderTaskAnalyticParams + currentOrderAnalyticParams
    }

    fun handleGoBack() {
        val status = orderTask.value?.status ?: return
        val orderStateFragment = taskState.fragmentName

        // Both branches require RUNNING. The flag is only ever set here, never cleared. It stays
        // as it was when the fragment, status or no-clicks setting do not match.
        if ((orderStateFragment to status == PickingFragmentState.FragmentName.PICKING_PRODUCTS to OrderTaskStatus.RUNNING
                || orderStateFragment to status == PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING to OrderTaskStatus.RUNNING)
            && settingsContract.settings.hasNoClicksPicking()
        ) {
            taskState.goBack = true
        }
    }
}
