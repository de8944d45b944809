package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingBags
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PutPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.order.PostOversizedProductUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import javax.inject.Provider

// This file is an excerpt of the HubPickingViewModel class. It holds the methods that
// refresh the picking buttons, bags, boxes, task data and oversized products, and that
// queue picked items. The members it uses, declared in other parts of the class:
//   fun handleOrderTaskError(e: Exception)
//   private fun handleUpdateDataError(e: Exception)
//   private fun postPickingBagsIfChanged(): Job
//   private fun postPickingBoxesInfo(postFragmentState: Boolean): Job
//   fun startPickedQueueJob()
//   val progressVisibility: MutableLiveData<Boolean>
//   val taskState: HubPickingTaskState
//   fun handleOrderTaskSuccess(result: OrderTask)
//   fun onPickingBoxingClicked()
//   fun postDialogState(state: PickingDialogState)
class HubPickingViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val postOversizedProductUseCase: Provider<PostOversizedProductUseCase>,
    private val putConsolidationUseCaseProvider: Provider<PutPickingConsolidationUseCase>,
    val analytics: Analytics,
    var userShift: Provider<IUserShift>,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    companion object

    lateinit var taskId: String

    val orderTask = MutableLiveData<OrderTask>()
    val currentOrder = MutableLiveData<OrderDetails>()
    val currentPackage = MutableLiveData<PickingConsolidation>()
    private val currentBags = MutableLiveData<HubPickingBags>()
    private val selectedTemperatureMode = MutableLiveData<TemperatureMode>()
    private val buttonState = MutableLiveData<HubPickingButtonState>()
    val isRestoreOrderLine = MutableLiveData<OrderDetails>()
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()

    /**
     * No dialog is shown until a task has loaded.
     */
    fun showTaskSuspendedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED))
        }
    }

    fun updateApplyButtonState() {
        // A loaded task with no current order posts nothing; only a missing task falls through to
        // the DONE state below.
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                when (taskState.fragmentName to task.status) {
                    HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_START, true, false))
                    }
                    HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                        val isPickingCompleted = order.isPickingCompleted
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_BOXING, isPickingCompleted, false))
                        // Auto-advance to boxing when no-click picking is on. goBack is set once
                        // the boxing screen has been reached, so returning to the products screen
                        // does not jump forward again.
                        if (settingsContract.settings.hasNoClicksPicking() && isPickingCompleted && !taskState.goBack) {
                            onPickingBoxingClicked()
                        }
                    }
                    HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING to OrderTaskStatus.RUNNING -> {
                        // No package yet counts as boxes not entered, which keeps the bags button
                        // disabled.
                        val isBoxesEntered = currentPackage.value?.isPackageValid(order) ?: false
                        // Marks that boxing has been reached; the products branch checks this flag
                        // before advancing on its own.
                        taskState.goBack = true
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_BAGS,
                            (isBoxesEntered && order.isOrderPickingCompleted), true))
                    }
                    HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS to OrderTaskStatus.RUNNING -> {
                        val bags = taskState.currentOrder?.bags
                        // Elvis binds tighter than ||, so this reads as (live bags non-empty) or
                        // (bags of the task state's order non-empty); a null on either side counts
                        // as empty.
                        val isActive = currentBags.value?.bags?.isNotEmpty() ?: false || bags?.isNotEmpty() ?: false
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_FINISH, isActive, true))
                    }
                    else -> {
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_DONE))
                    }
                }
            }
        } ?: buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_DONE))
    }

    fun updateCurrentPackageBags(bags: List<String>, postPickingBags: Boolean) {
        // Without loaded bags this call is a no-op: no button refresh and no bag post.
        currentBags.value?.let {
            it.updateBags(bags)
            updateApplyButtonState()
            if (postPickingBags) {
                postPickingBagsIfChanged()
            }
        }
    }

    fun updateCurrentPackageBoxes(
        temperatureMode: TemperatureMode,
        boxes: List<String>,
        postBoxesInfo: Boolean,
        notify: Boolean,
        enterType: BoxesEnterType
    ): Job = launchSilent(coroutineContext, job) {
        currentPackage.value?.let { currentConsolidation ->
            val consolidation = currentConsolidation.copy(printNotify = notify)
            consolidation.setTemperatureCategoriesBoxes(OrderBoxOwner.HUB, temperatureMode, boxes)
            currentPackage.value = consolidation
            updateApplyButtonState()
            currentOrder.value?.let { order ->
                putConsolidationUseCaseProvider.get().execute(PutPickingConsolidationUseCase.RequestValues(order, currentConsolidation))
            }
            if (postBoxesInfo) {
                postPickingBoxesInfo(false)
            } else {
                // The enter-type event is only tracked when the boxes info is not posted, and only
                // once both the task and the order are loaded.
                orderTask.value?.let { task ->
                    currentOrder.value?.let { order ->
                        analytics.track(
                            "hv_task_boxes_enter_type",
                            task.analyticParams +
                                    userShift.get().analyticParams +
                                    order.analyticParams +
                                    ("enter_type" to enterType.toString())
                        )
                    }
                }
            }
        }
    }

    fun updateData() = launchSilent(coroutineContext, job) {
        // taskId is lateinit; reading it before it is assigned would throw, so a refresh before
        // setup does nothing.
        if (!::taskId.isInitialized) return@launchSilent
        progressVisibility.postValue(true)
        when (
            val response = getOrderTaskUseCaseProvider.get().execute(
                GetOrderTaskUseCase.RequestValues(
                    taskId,
                    OrderTaskType.HUB_PICKING
                )
            )
        ) {
            is Response.Success<*> -> handleOrderTaskSuccess(response.data as OrderTask)
            is Response.Error<*> -> handleUpdateDataError(response.exception)
        }
    }

    fun updateHubPackageSelected(temperatureMode: TemperatureMode) {
        // A temperature selection made before the task has loaded is dropped.
        if (orderTask.value == null) return
        selectedTemperatureMode.value = temperatureMode
    }

    fun updateOversizedProduct(
        product: OrderProduct,
        difference: Int
    ): Job = launchSilent(coroutineContext, job) {
        // Nothing is sent and no progress is shown unless both the task and the order are loaded.
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                progressVisibility.postValue(true)
                when (val response = postOversizedProductUseCase.get().execute(
                    PostOversizedProductUseCase.RequestValues(
                        task.type,
                        task.taskId,
                        order.orderId,
                        product.productId,
                        difference
                    )
                )) {
                    is Response.Success<*> -> handleOrderTaskSuccess(response.data as OrderTask)
                    is Response.Error<*> -> {
                        // The request failed, so currentOrder still holds the order as it was
                        // before the change; posting it lets observers restore the edited line.
                        currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                        handleOrderTaskError(response.exception)
                    }
                }
            }
        }
    }

    fun updatePickedMarkedQueue(
        idMarkItem: String,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(idMarkItem, idMarkItem),
                type = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED,
                source = source,
                name = PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
            )
        )
        // Starts processing after the add, so the new item is already in the queue when the job
        // runs.
        startPickedQueueJob()
    }

    /**
     * Builds the same PRODUCT item as updatePickedProductQueue. No mark or skip reason is carried
     * in the payload.
     */
    fun updatePickedMarkedWithReasonSkipQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(
                    productItem.itemId,
                    productItem.product.name
                ),
                type = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                source = source,
                name = PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedProductQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        // Items are appended and never deduplicated here; picking the same item twice queues it
        // twice.
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(
                    productItem.itemId,
                    productItem.product.name
                ),
                type = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                source = source,
                name = PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedWeightingProductQueue(
        identifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        // The mark and the ignore reason may both be null. They are passed through unchecked,
        // along with the weighting identifiers.
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.WeightingProduct(
                    identifiers,
                    identificationMark,
                    identificationIgnoreReason
                ),
                type = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING,
                source = source,
                name = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

}
