package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.FinishHubPickingTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import javax.inject.Provider

/**
 * Drives the hub picking flow across its product, boxing and bag screens. Use cases are taken from
 * their providers with get() on every request.
 */
open class HubPickingViewModel(
    private val finishOrderTaskUseCaseProvider: Provider<FinishHubPickingTaskUseCase>,
    private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    application: Application,
    private val analytics: Analytics,
    private val buildType: String,
) : BaseViewModel(application) {

    val orderTask = MutableLiveData<OrderTask>()
    val currentOrder = MutableLiveData<OrderDetails?>()
    val currentPackage = MutableLiveData<PickingConsolidation?>()

    fun onFinishPickingClicked(): Job = launchSilent(coroutineContext, job) {
        // Bag changes are posted and awaited first, so they are sent before the finish request. If
        // the task or order is missing, nothing further runs and no progress is shown.
        postPickingBagsIfChanged().join()
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track(
            ANALYTIC_EVENT_PICKING_FINISH,
            task.analyticParams + order.analyticParams
        )

        when (val response = finishOrderTaskUseCaseProvider.get().execute(
            FinishHubPickingTaskUseCase.RequestValues(task.taskId, order.orderId)
        )) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                // Task preferences are cleared only after a successful finish. On error they are
                // kept.
                taskState.clearTaskPreferences()
            }
            is Response.Error -> handleOrderTaskError(response.exception)
        }
    }

    fun onIdentificationMarkReceived(idMark: String) {
        // Null when no order is loaded or no product in it already carries this mark.
        val orderItem = currentOrder.value?.products?.firstOrNull { it.identificationMarks.contains(idMark) }
        when (taskState.fragmentName) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                // On the products screen, a mark that already belongs to an order product is
                // rejected as excess. Only marks not yet listed go into the picking queue.
                if (orderItem != null) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS)
                } else {
                    updatePickedMarkedQueue(
                        idMark,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                // On the boxing screen, a known mark counts the same as scanning its product's
                // barcode.
                if (orderItem != null) {
                    onProductBarcodeReceived(orderItem)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN)
            }
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    fun onNextActiveOrderClicked() {
        val task = orderTask.value ?: return

        // No active order left means the whole task is done.
        when (val activeOrder = task.activeOrder) {
            null -> showPickingTaskFinishedDialog()
            else -> {
                // The order is stored both in LiveData and in taskState before the screen switches
                // to the initial fragment.
                currentOrder.value = activeOrder
                taskState.setCurrentOrder(activeOrder)
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            }
        }
    }

    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        // The cancellation dictionary is requested for every status, even when the cancel screen
        // is not opened.
        requestCancellationDictionary(orderDetails.logisticalStrategy)
        when (orderTask.value?.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL)
                )
            }
            OrderTaskStatus.RUNNING -> {
                // While running, cancelling is only offered for orders still IN_PROGRESS. Other
                // orders ignore the click.
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    val arguments = taskState.getCancellationArguments(orderDetails)
                    postFragmentState(HubPickingFragmentState.FragmentName.ORDER_CANCEL, arguments, true)
                }
            }
            else -> Unit
        }
    }

    fun onOrderEditClicked(orderDetails: OrderDetails) {
        when (orderTask.value?.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_EDIT)
                )
            }
            OrderTaskStatus.RUNNING -> {
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    postFragmentState(
                        HubPickingFragmentState.FragmentName.ORDER_EDITING,
                        Bundle().apply { putString("params_order_id", orderDetails.orderId) },
                        true
                    )
                }
            }
            else -> Unit
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        postFragmentState(
            HubPickingFragmentState.FragmentName.ORDER_INFO,
            Bundle().apply { putString("params_order_id", orderDetails.orderId) },
            true
        )
    }

    fun onOrderTaskInfoClicked() {
        val task = orderTask.value ?: return

        analytics.track(
            ANALYTIC_HUB_PICKING_INFO_CLICKED,
            task.analyticParams
        )

        // With a single order, the task info step is skipped and that order's info opens directly.
        if (task.orders.size == 1) onOrderInfoClicked(task.orders.first())
        else postFragmentState(HubPickingFragmentState.FragmentName.TASK_INFO, isPrevious = true)
    }

    fun onOversizedNoBarcodeClicked() {
        postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_OVERSIZED, isPrevious = true)
    }

    fun onPickingBagsClicked() {
        postPickingBoxesInfo(postFragmentState = true)
    }

    fun onPickingBoxingClicked() {
        orderTask.value ?: return
        postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING)
        updateApplyButtonState()
    }

    fun onPrevFragmentClicked() {
        orderTask.value ?: return

        // Back goes from bags to boxing, from boxing to products, and from products to task
        // finished. Only the move to TASK_FINISHED is posted as a previous step.
        val nextFragment: HubPickingFragmentState.FragmentName? = when(taskState.fragmentName) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                HubPickingFragmentState.FragmentName.TASK_FINISHED }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                analytics.track(
                    ANALYTIC_EVENT_BACK_TO_TASK, mapOf(
                        ANALYTIC_KEY_ORDER_ID to currentOrder.value?.orderId,
                        ANALYTIC_KEY_TASK_ID to taskId
                    )
                )
                HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                // Unlike finishing, the bag update is not awaited before going back.
                postPickingBagsIfChanged()
                HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING
            }
            else -> null
        }
        if (nextFragment != null) {
            postFragmentState(
                nextFragment,
                isPrevious = nextFragment == HubPickingFragmentState.FragmentName.TASK_FINISHED
            )
        } else {
            // An unmapped screen throws only in debug builds. In other builds the screen stays as
            // it is.
            if (CommonUtils.isDebugBuildType(buildType)) {
                throw NoSuchElementException(
                    "Navigation error for current Fragment state (curState = ${taskState.fragmentName}"
                )
            }
        }

        updateApplyButtonState()
    }

    fun onProductBarcodeReceived(product: OrderProductItem) {
        when (taskState.fragmentName) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                // Marked products cannot be picked by product barcode unless the item allows
                // skipping the mark.
                if (product.product.isMarked) {
                    if (isHubPickingItemSkipMark(product)) {
                        updatePickedMarkedWithReasonSkipQueue(
                            product,
                            PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } else {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN)
                    }
                } else {
                    updatePickedProductQueue(
                        product,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                val productExists = currentPackage.value?.oversizedProducts
                    ?.firstOrNull { it.product.productId == product.product.productId }

                if (productExists != null) {
                    // Packing is capped by the picked quantity. For example, with 3 picked and 3
                    // already packed, the next scan reports an extra unit. A product not yet in
                    // the package is added without this check.
                    if (productExists.quantityActual < product.quantityActual) {
                        updateOversizedProduct(product.product, 1)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    } else {
                        errorScanEvent(
                            SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT,
                            productExists.product.name
                        )
                    }
                } else {
                    updateOversizedProduct(product.product, 1)
                    postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN)
            }
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    fun onRefuseOrderClicked(orderDetails: OrderDetails): Job = launchSilent(coroutineContext, job) {
        // Without a loaded task, nothing is sent and progress stays hidden.
        val task = orderTask.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track(
            ANALYTIC_ADMIN_TASK_SUSPEND,
            task.analyticParams
        )

        when (val response = refuseOrderUseCaseProvider.get().execute(
            PostDeliveryRefuseUseCase.RequestValues(task.type, orderDetails.orderId)
        )) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                showOrderRefusedDialog()
                // Keeps the refused dialog on screen for 1.2 s before the screen changes.
                delay(1200)
                // If orders remain after the refusal, the task info screen opens. Otherwise the
                // task is shown as finished.
                if (response.data.orders.isNotEmpty()) {
                    postFragmentState(HubPickingFragmentState.FragmentName.TASK_INFO, isPrevious = true)
                } else {
                    postFragmentState(HubPickingFragmentState.FragmentName.TASK_FINISHED, isPrevious = true)
                }
            }
            is Response.Error -> handleOrderTaskError(response.exception)
        }
    }

    companion object {
        private const val ANALYTIC_EVENT_BACK_TO_TASK = "hv_hub_back_to_task_screen"
        private const val ANALYTIC_EVENT_PICKING_FINISH = "hv_hub_picking_finish"
        private const val ANALYTIC_HUB_PICKING_INFO_CLICKED = "hv_hub_picking_info_clicked"
        private const val ANALYTIC_ADMIN_TASK_SUSPEND = "hv_admin_task_suspend"
        private const val ANALYTIC_KEY_ORDER_ID = "order_id"
        private const val ANALYTIC_KEY_TASK_ID = "task_id"
    }
}
