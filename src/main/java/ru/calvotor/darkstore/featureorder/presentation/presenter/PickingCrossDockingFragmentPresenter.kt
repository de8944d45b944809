/*
 * Turns an order's details into the ordered rows of the cross-docking picking screen and routes
 * taps on those rows to dialogs, snackbar events or view-model queue updates. The fragment calls
 * linkView and then observeTask, which stores the view model and subscribes to its progress, task
 * and current-order streams. Each order emission rebuilds the rows through
 * createPickingFragmentFields and hands them to the adapter. The task id and status kept from the
 * task stream decide, when a row is tapped, what that tap does. The view is held only through a
 * weak reference, so each view call is skipped once the view is cleared or collected.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureorder.presentation.adapter.CommentFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubTempModeFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.InformerFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingTaskCrossDockingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

/**
 * The constructor only receives collaborators; the mutable state below is filled in later by
 * linkView and observeTask.
 */
class PickingCrossDockingFragmentPresenter(
    val fragmentAdapter: PickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
    val settingsContract: SettingsApiContract,
    val accountStorage: AccountStorage,
    val userShift: IUserShift
) {
    /**
     * Assigned only in observeTask; the isInitialized checks let a tap that arrives before then do
     * nothing instead of throwing.
     */
    lateinit var pickingViewModel: PickingTaskViewModel
    /**
     * Copied from the latest task emission and read by the click callbacks and the zoom analytics
     * event; both stay null until the first task arrives, and while taskStatus is null a tap on a
     * row does nothing.
     */
    var taskId: String? = null
    var taskStatus: OrderTaskStatus? = null
    /**
     * linkView must assign this before unlinkView or any observer runs, since reading an
     * unassigned lateinit property throws.
     */
    lateinit var view: WeakReference<PickingTaskCrossDockingFragmentView>

    init {
        Log.d("init presenter")
    }

    /**
     * The default event is the one used when no-clicks picking is switched off; see
     * showErrorScanEvent.
     */
    private fun createErrorScanEvent(event: SnackbarEvent = SnackbarEvent.NEED_START_TASK_EXECUTION) {
        if (::pickingViewModel.isInitialized)
            pickingViewModel.errorScanEvent(event)
    }

    /**
     * The dialog's confirm lambda enqueues the box as a manual pick, as opposed to one that was
     * scanned.
     */
    private fun createPickingBoxClickedDialog(boxInfo: OrderBoxInfo) {
        view.get()?.displayPickingPositionBarcodeDialog {
            pickingViewModel.updatePickedBoxQueue(boxInfo, PickingQueueProcessSource.MANUAL)
        }
    }

    /**
     * Builds rows in a fixed order: header, optional direction informer, optional comment, then
     * for each temperature mode in enum declaration order a mode header followed by its boxes and
     * then its oversized products. Example: a hub cross-dock order with a comment, two boxes in
     * one mode and no oversized items gives header, informer, comment, mode header, box, box.
     */
    private fun createPickingFragmentFields(orderDetails: OrderDetails): List<PickingFragmentField> {
        val resultList: MutableList<PickingFragmentField> = mutableListOf()

        resultList += PickingFragmentField(
            PickingFragmentField.PickingViewType.VIEW_HEADER_PICKING,
            R.string.picking_fragment_picking_header
        )

        // The informer row appears only for cross-docking tasks on a hub account; the same
        // condition is passed as hasInformer to the comment row, and hasComment tells the informer
        // whether a comment row follows.
        if (orderDetails.isCrossDockingOrderTask() && accountStorage.isHub) {
            val hasDirectionComment = !orderDetails.customerAddress.comment.isNullOrEmpty()

            resultList += PickingFragmentField(
                PickingFragmentField.PickingViewType.VIEW_CUSTOMER_SHIPPING_DIRECTION,
                InformerFieldValue(
                    textValue = R.string.picking_informer_direction_customer,
                    hasComment = hasDirectionComment
                )
            )
        }

        // Null and empty comments both produce no comment row.
        if (!orderDetails.customerAddress.comment.isNullOrEmpty()) {
            resultList += PickingFragmentField(
                PickingFragmentField.PickingViewType.VIEW_PICKING_COMMENT,
                CommentFieldValue(
                    textValue = orderDetails.customerAddress.comment,
                    hasInformer = orderDetails.isCrossDockingOrderTask() && accountStorage.isHub
                )
            )
        }


        for (tempMode in TemperatureMode.values()) {
            val boxesOfTemperatureMode = orderDetails.boxesInfo.filter { it.temperatureMode == tempMode }
            val oversizedOfTemperatureMode = orderDetails.oversizedProducts.filter { it.product.temperatureMode == tempMode }

            // A mode with neither boxes nor oversized items gets no header at all.
            if (boxesOfTemperatureMode.isEmpty() && oversizedOfTemperatureMode.isEmpty()) {
                continue
            }

            // The mode header counts as complete only when every box and oversized item has actual
            // equal to expected; boxes at 2/2 and 1/3 give false, and an over-scan such as 4/3
            // also gives false.
            val allScanned = boxesOfTemperatureMode.none { it.quantityActual != it.quantityExpected } &&
                    oversizedOfTemperatureMode.none { it.quantityActual != it.quantityExpected }

            resultList += PickingFragmentField(
                PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_TEMP_MODE,
                HubTempModeFieldValue(tempMode, allScanned)
            )

            boxesOfTemperatureMode.forEach { boxInfo ->
                resultList += PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_BOX,
                    value = boxInfo,
                    clickCallback = object : PickingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // orderDetails is captured when the rows are built, but taskStatus is
                            // read at tap time, so a task status change takes effect without
                            // rebuilding. PENDING shows the start-task hint; RUNNING opens the
                            // pick dialog for an in-progress order or the cancelled dialog for a
                            // cancelled one; every other combination does nothing.
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> showErrorScanEvent()
                                OrderTaskStatus.RUNNING -> when (orderDetails.status) {
                                    OrderStatus.IN_PROGRESS -> createPickingBoxClickedDialog(boxInfo)
                                    OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                    else -> {}
                                }
                                else -> {}
                            }
                        }
                    }
                )
            }

            // Oversized rows follow the same tap rules as boxes and add an image callback that
            // logs a zoom event and opens the enlarged photo.
            oversizedOfTemperatureMode.forEach { oversized ->
                resultList += PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_OVERSIZED,
                    value = oversized,
                    clickCallback = object : PickingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> showErrorScanEvent()
                                OrderTaskStatus.RUNNING -> when (orderDetails.status) {
                                    OrderStatus.IN_PROGRESS -> createPickingOversizedClickedDialog(oversized)
                                    OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                    else -> {}
                                }
                                else -> {}
                            }
                        }
                    },
                    fieldCallback = object : PickingFragmentField.ImageClickCallback {
                        override fun onImageClicked(
                            description: String,
                            photoUri: String,
                            productId: String,
                            itemId: String?
                        ) {
                            // itemId and taskId may be null here, so the map is passed through
                            // analyticValues before it is tracked.
                            analytics.track(
                                "hv_picking_zoom_click",
                                mapOf(
                                    "order_id" to orderDetails.orderId,
                                    "item_id" to itemId,
                                    "task_id" to taskId,
                                    "product_id" to productId,
                                    "shift_warehouse_id" to userShift.warehouseId
                                ).analyticValues()
                            )
                            // The trailing lambda is empty, so closing the zoom dialog triggers
                            // nothing.
                            view.get()?.displayZoomImageDialog(description, photoUri, imageLoader) {}
                        }
                    }
                )
            }
        }
        return resultList
    }

    /**
     * Same as the box dialog, but the confirmed item goes to the oversized queue as a manual pick.
     */
    private fun createPickingOversizedClickedDialog(oversized: OrderProductOversized) {
        view.get()?.displayPickingPositionBarcodeDialog {
            pickingViewModel.updatePickedOversizesQueue(oversized, PickingQueueProcessSource.MANUAL)
        }
    }

    /**
     * Guarded like createErrorScanEvent, so a tap before observeTask does nothing.
     */
    private fun createPickingTaskCancelledDialog() {
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.showTaskCancelledDialog()
        }
    }

    /**
     * Replaces any previous reference, so only the most recently linked view receives updates.
     */
    fun linkView(fragmentView: PickingTaskCrossDockingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Clears the reference without reassigning it, so later view.get() calls return null and the
     * observers stop touching the view until linkView runs again.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    /**
     * Chooses the no-clicks variant of the hint when that setting is on, otherwise the default
     * event.
     */
    private fun showErrorScanEvent() {
        when {
            settingsContract.settings.hasNoClicksPicking() -> {
                createErrorScanEvent(SnackbarEvent.NEED_START_TASK_EXECUTION_WITH_NO_CLICKS)
            }
            else -> createErrorScanEvent()
        }
    }

    /**
     * Call after linkView; the three observers are tied to lifecycleOwner and each does its work
     * only while a view is attached.
     */
    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.pickingViewModel = pickingViewModel

        pickingViewModel.progressVisibility.observe(lifecycleOwner) { isVisible ->
            Log.dr("Update progress: $isVisible")
            // Rows are made non-clickable while progress shows, and notifyDataSetChanged rebinds
            // every row so the new flag also reaches rows already on screen.
            view.get()?.let { view ->
                fragmentAdapter.clickable = isVisible.not()
                fragmentAdapter.notifyDataSetChanged()
                if (isVisible) {
                    view.showProgress()
                } else {
                    view.hideProgress()
                }
            }
        }

        pickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PickingTask observed")
            // Task id and status are updated only while a view is attached, so an emission
            // arriving without a view leaves the previous values in place.
            view.get()?.let {
                taskId = task.taskId
                taskStatus = task.status
                // Editing is enabled only while the task is RUNNING.
                fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
            }
        }

        pickingViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("CurrentOrder observed")
            view.get()?.let {
                // Each order emission replaces the whole row list, and every click callback is
                // recreated around the new order.
                fragmentAdapter.replace(createPickingFragmentFields(order))
            }
        }
    }
}
