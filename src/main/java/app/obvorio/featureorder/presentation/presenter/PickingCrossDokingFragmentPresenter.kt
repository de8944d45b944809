/*
 * Turns the current cross-docking order into the rows of a picking screen and routes row taps to
 * the picking view model. observeTask stores the view model and subscribes to three streams:
 * progress toggles adapter clickability and the view's spinner, task updates cache the status in
 * taskStatus and set adapter editability, and order updates rebuild every row and replace the
 * adapter contents. Row click callbacks read taskStatus when tapped, so the reaction follows the
 * latest observed status. linkView has to run before any observer fires, because view is lateinit
 * and each observer reads it; unlinkView clears the reference so later updates are skipped.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.CommentFieldValue
import app.obvorio.featureorder.presentation.adapter.HubTempModeFieldValue
import app.obvorio.featureorder.presentation.adapter.PickingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.WarningFieldValue
import app.obvorio.featureorder.presentation.adapter.item.PickingFragmentField
import app.obvorio.featureorder.presentation.interfaces.PickingTaskCrossDockingFragmentView
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * fragmentAdapter receives every field list built here, plus the clickable and editable flags.
 */
class PickingCrossDokingFragmentPresenter @Inject constructor(
    val fragmentAdapter: PickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Held weakly so the presenter does not keep the fragment view alive; every use goes through
     * get() and does nothing once the reference is cleared.
     */
    lateinit var view: WeakReference<PickingTaskCrossDockingFragmentView>

    /**
     * Assigned only in observeTask. Rows are built only inside its currentOrder observer, after
     * this assignment, so the dialog callbacks can use it without the isInitialized check the
     * other helpers make.
     */
    lateinit var pickingViewModel: PickingTaskViewModel

    /**
     * Null until the first orderTask emission; while null, or for any status other than PENDING
     * and RUNNING, row taps are ignored.
     */
    var taskStatus: OrderTaskStatus? = null

    /**
     * A tap while the task is still PENDING becomes a scan error asking the user to start
     * execution, rather than opening a dialog.
     */
    private fun createErrorScanEvent() {
        if (this::pickingViewModel.isInitialized) {
            pickingViewModel.errorScanEvent(
                snackbarEvent = SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION,
            )
        }
    }

    /**
     * The box is queued as picked only when the dialog invokes its callback, and it is tagged
     * MANUAL to set it apart from scan-driven entries.
     */
    private fun createPickingBoxClickedDialog(box: OrderBoxInfo) {
        view.get()?.displayPickingPositionBarcodeDialog(
            callback = {
                pickingViewModel.updatePickedBoxQueue(
                    box = box,
                    boxQueueProcessSource = PickingProcessQueueItem.PickingQueueProcessSource.MANUAL,
                )
            }
        )
    }

    /**
     * Row order is: header, then a warning row for cross-docking orders, then a comment row if the
     * address has one, then each temperature mode in enum order with its own header row, its boxes
     * and then its oversized products. For example, a non-cross-docking order with no comment and
     * two boxes in a single mode yields four rows: header, mode header and two box rows.
     */
    private fun createPickingFragmentFields(pickingOrder: OrderDetails): List<PickingFragmentField> {
        val fields: MutableList<PickingFragmentField> = mutableListOf()
        fields.add(
            PickingFragmentField(
                viewType= PickingFragmentField.PickingViewType.VIEW_HEADER_PICKING,
                value= R.string.picking_fragment_picking_header,
            )
        )
        if (pickingOrder.isCrossDockingOrderTask) {
            fields += PickingFragmentField(
                viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_WARNING,
                value = WarningFieldValue(
                    textId = R.string.picking_task_hub_order_warning,
                    warningVisible = pickingOrder.customerAddress.comment.isNullOrEmpty().not(),
                )
            )
        }
        if (pickingOrder.customerAddress.comment.isNullOrEmpty().not()) {
            fields.add(
                PickingFragmentField(
                    viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_COMMENT,
                    value = CommentFieldValue(
                        commentText = pickingOrder.customerAddress.comment,
                        isCrossDockingOrder = pickingOrder.isCrossDockingOrderTask,
                    )
                )
            )
        }
        // Each mode filters the full box and oversized lists; a mode matching neither list gets no
        // rows at all, not even its header.
        TemperatureMode.values().forEach { tempMode ->
            val boxes = pickingOrder.boxesInfo.filter { it.temperatureMode == tempMode }
            val oversized =
                pickingOrder.oversizedProducts.filter { it.product.temperatureMode == tempMode }
            if (boxes.isNotEmpty() || oversized.isNotEmpty()) {
                fields.add(
                    PickingFragmentField(
                        viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_TEMP_MODE,
                        value = HubTempModeFieldValue(
                            temperatureMode = tempMode,
                            isAllScanned = boxes.firstOrNull { it.quantityActual != it.quantityExpected } == null &&
                                    oversized.firstOrNull { it.quantityActual != it.quantityExpected } == null,
                        )
                    )
                )
                boxes.forEach { box ->
                    fields.add(
                        PickingFragmentField(
                            viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_BOX,
                            value = box,
                            callback = object : PickingFragmentField.FieldClickCallback {
                                // taskStatus is read at tap time, but pickingOrder is the order
                                // captured when this list was built. The next currentOrder
                                // emission rebuilds the rows with fresh values.
                                override fun onFieldClicked() {
                                    when (taskStatus) {
                                        OrderTaskStatus.PENDING -> createErrorScanEvent()
                                        OrderTaskStatus.RUNNING -> {
                                            when (pickingOrder.status) {
                                                OrderStatus.IN_PROGRESS -> createPickingBoxClickedDialog(
                                                    box = box
                                                )

                                                OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                                else -> {}
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        )
                    )
                }
                oversized.forEach { oversizedData ->
                    fields.add(
                        PickingFragmentField(
                            viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_OVERSIZED,
                            value = oversizedData,
                            callback = object : PickingFragmentField.FieldClickCallback {
                                // Same decision table as the box rows, except that an IN_PROGRESS
                                // tap queues the oversized product.
                                override fun onFieldClicked() {
                                    when (taskStatus) {
                                        OrderTaskStatus.PENDING -> createErrorScanEvent()
                                        OrderTaskStatus.RUNNING -> {
                                            when (pickingOrder.status) {
                                                OrderStatus.IN_PROGRESS -> {
                                                    createPickingOversizedClickedDialog(oversizedData)
                                                }

                                                OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                                else -> {}
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }

        return fields
    }

    private fun createPickingOversizedClickedDialog(oversizedData: OrderProductOversized) {
        view.get()?.displayPickingPositionBarcodeDialog(
            callback = {
                pickingViewModel.updatePickedOversizesQueue(
                    oversized = oversizedData,
                    boxQueueProcessSource = PickingProcessQueueItem.PickingQueueProcessSource.MANUAL,
                )
            }
        )
    }

    /**
     * Guarded because the call is skipped silently if observeTask has not yet assigned the view
     * model.
     */
    private fun createPickingTaskCancelledDialog() {
        if (this::pickingViewModel.isInitialized) {
            pickingViewModel.showPickingTaskCancelledDialog()
        }
    }

    /**
     * The observers are tied to lifecycleOwner, so they stop delivering when it is destroyed; each
     * observer returns early or does nothing while no view is linked.
     */
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.pickingViewModel = pickingViewModel
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            Log.dr("Update progress: $progressVisible")
            view.get()?.let { view ->
                // block item clicks while progress is shown
                fragmentAdapter.setClickable(!progressVisible)
                // Rebinds every row so that items already on screen pick up the new clickable
                // flag.
                fragmentAdapter.notifyDataSetChanged()
                if (progressVisible) {
                    view.showProgress()
                } else {
                    view.hideProgress()
                }
            }
        }
        pickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PickingTask observed")
            // An update that arrives while no view is linked is dropped, and taskStatus keeps its
            // previous value.
            if (view.get() != null) {
                taskStatus = task.status
                // Rows can be edited only while the task is RUNNING; PENDING and the other
                // statuses make them read-only.
                fragmentAdapter.setEditable(task.status == OrderTaskStatus.RUNNING)
            }
        }
        pickingViewModel.currentOrder.observe(lifecycleOwner) { details ->
            Log.dr("CurrentOrder observed")
            if (view.get() != null) {
                // The whole list is rebuilt on every order change, which also replaces the click
                // callbacks bound to the previous order object.
                fragmentAdapter.replace(createPickingFragmentFields(details))
            }
        }
    }

    fun linkView(fragmentView: PickingTaskCrossDockingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // Replaces any earlier reference, so only the most recently linked view receives updates.
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${this.view.get()?.getSimpleName()}")
        // Clearing leaves the lateinit property initialized, so later observer callbacks see null
        // and skip their work instead of throwing.
        this.view.clear()
    }
}
