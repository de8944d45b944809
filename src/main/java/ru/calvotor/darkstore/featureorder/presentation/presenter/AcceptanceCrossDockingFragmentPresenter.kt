/*
 * Turns the current order of an acceptance task into the rows of a list adapter, and sends taps on
 * box and oversized-product rows to a barcode dialog that queues a manual pick. linkView must run
 * before observeTask's observers fire, because they read the lateinit view, and observeTask sets
 * the viewModel that the click handlers and dialogs use. Three LiveData observers drive the
 * adapter: progress toggles clickability and the progress UI, the task sets taskStatus and
 * editability, and the order rebuilds all rows. The view is held weakly, so every path returns
 * quietly once unlinkView clears it.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubTempModeFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.InformerFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.AcceptanceCrossDockingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel

class AcceptanceCrossDockingFragmentPresenter(
    val fragmentAdapter: PickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
    val accountStorage: AccountStorage,
) {

    /**
     * Each use calls get() and returns on null; reading it before linkView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: WeakReference<AcceptanceCrossDockingFragmentView>
    /**
     * Assigned only in observeTask; the row callbacks and dialog lambdas read it, so a tap before
     * observeTask would throw.
     */
    lateinit var viewModel: AcceptanceTaskViewModel

    /**
     * Written by the orderTask observer and read live by the row callbacks at tap time; while it
     * is null, taps fall into the else branch and do nothing.
     */
    var taskStatus: OrderTaskStatus? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Raised when a row is tapped while the task is still PENDING.
     */
    private fun createErrorScanEvent() {
        viewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
    }

    /**
     * Builds a header, then an optional shipping-direction informer, then one section per
     * temperature mode: a mode header, then that mode's boxes, then its oversized products. A mode
     * with neither boxes nor oversized products gets no rows at all.
     */
    private fun createFragmentFields(order: OrderDetails): List<PickingFragmentField> {
        val fields = mutableListOf<PickingFragmentField>()

        fields.add(
            PickingFragmentField(
                PickingFragmentField.PickingViewType.VIEW_HEADER_PICKING,
                R.string.acceptance_fragment_picking_header
            )
        )

        // An intermediate warehouse takes precedence over the hub flag; when neither applies, no
        // informer row is added.
        if (order.intermediateWarehouse != null) {
            fields.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_DARKSTORE_SHIPPING_DIRECTION,
                    InformerFieldValue(R.string.picking_informer_direction_darkstore, hasComment = false)
                )
            )
        } else if (accountStorage.isHub) {
            fields.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_CUSTOMER_SHIPPING_DIRECTION,
                    InformerFieldValue(R.string.picking_informer_direction_customer, hasComment = false)
                )
            )
        }

        // Sections appear in the declaration order of TemperatureMode.
        TemperatureMode.values().forEach { mode ->
            val orderBoxes = order.boxesInfo.filter { it.temperatureMode == mode }
            val oversizedProducts = order.oversizedProducts.filter { it.product.temperatureMode == mode }

            if (orderBoxes.isNotEmpty() || oversizedProducts.isNotEmpty()) {
                // modePicked is true only when no box and no oversized product of this mode has
                // quantityActual different from quantityExpected. For example, boxes at 3/3 and
                // 2/2 give true, but one box at 1/2 gives false.
                fields.add(PickingFragmentField(
                    viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_TEMP_MODE,
                    value = HubTempModeFieldValue(
                        tempMode = mode,
                        modePicked = orderBoxes.firstOrNull { it.quantityActual != it.quantityExpected } == null
                                && oversizedProducts.firstOrNull { it.quantityActual != it.quantityExpected } == null
                    )
                ))

                orderBoxes.forEach { orderBox ->
                    fields.add(PickingFragmentField(
                        viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_BOX,
                        value = orderBox,
                        clickCallback = object: PickingFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                // The order checked here is the one captured when the rows were
                                // built, while taskStatus is read at tap time. PENDING shows the
                                // start-task error, RUNNING with IN_PROGRESS opens the box dialog,
                                // RUNNING with CANCELLED shows the cancelled dialog, and anything
                                // else is ignored.
                                when (taskStatus) {
                                    OrderTaskStatus.PENDING -> createErrorScanEvent()
                                    OrderTaskStatus.RUNNING -> when (order.status) {
                                        OrderStatus.IN_PROGRESS -> createPickingBoxClickedDialog(orderBox)
                                        OrderStatus.CANCELLED -> viewModel.showTaskCancelledDialog()
                                        else -> return
                                    }
                                    else -> return
                                }
                            }
                        }
                    ))
                }

                oversizedProducts.forEach { oversizedProduct ->
                    fields.add(PickingFragmentField(
                        viewType = PickingFragmentField.PickingViewType.VIEW_PICKING_HUB_OVERSIZED,
                        value = oversizedProduct,
                        clickCallback = object: PickingFragmentField.FieldClickCallback {
                            // Follows the same rules as the box callback, but opens the
                            // oversized-product dialog.
                            override fun onFieldClicked() {
                                when (taskStatus) {
                                    OrderTaskStatus.PENDING -> createErrorScanEvent()
                                    OrderTaskStatus.RUNNING -> when (order.status) {
                                        OrderStatus.IN_PROGRESS -> createPickingOversizedClickedDialog(oversizedProduct)
                                        OrderStatus.CANCELLED -> viewModel.showTaskCancelledDialog()
                                        else -> return
                                    }
                                    else -> return
                                }
                            }
                        }
                    ))
                }
            }
        }

        return fields
    }

    /**
     * The dialog's result argument is ignored; confirming the dialog queues this box as a MANUAL
     * pick through the view model.
     */
    private fun createPickingBoxClickedDialog(orderBox: OrderBoxInfo) {
        val view = view.get() ?: return
        view.displayPickingPositionBarcodeDialog { _ ->
            viewModel.updatePickedBoxQueue(
                boxItem = orderBox,
                source = PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
            )
        }
    }

    /**
     * Works like the box dialog, but queues the oversized product instead.
     */
    private fun createPickingOversizedClickedDialog(oversizedProduct: OrderProductOversized) {
        val view = view.get() ?: return
        view.displayPickingPositionBarcodeDialog { _ ->
            viewModel.updatePickedOversizesQueue(
                oversizedItem = oversizedProduct,
                source = PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
            )
        }
    }

    fun linkView(fragmentView: AcceptanceCrossDockingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(
        acceptanceTaskViewModel: AcceptanceTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModel = acceptanceTaskViewModel

        // While progress is visible, rows are not clickable; notifyDataSetChanged rebinds every
        // row so the new flag takes effect.
        viewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            Log.dr("Update progress: ${progressVisible}")
            val view = this.view.get() ?: return@observe
            fragmentAdapter.clickable = !progressVisible
            fragmentAdapter.notifyDataSetChanged()
            if (progressVisible) {
                view.showProgress()
            } else {
                view.hideProgress()
            }
        }

        viewModel.orderTask.observe(lifecycleOwner) { task -> task ?: return@observe
            Log.dr("PickingTask observed")
            // If the view is already gone, this returns before taskStatus and editable are
            // updated, so both keep their previous values.
            val view = this.view.get() ?: return@observe
            taskStatus = task.status
            // Rows are editable only while the task is RUNNING.
            fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
        }

        viewModel.currentOrder.observe(lifecycleOwner) { order -> order ?: return@observe
            Log.dr("CurrentOrder observed")
            val view = this.view.get() ?: return@observe
            // The whole list is rebuilt on each emission, so the callbacks always capture the
            // latest order.
            fragmentAdapter.replace(createFragmentFields(order));
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Only the referent is cleared, so view stays initialized; later get() calls return null
        // and the observers and dialogs stop at their null checks.
        view.clear()
    }
}
