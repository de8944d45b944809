/*
 * Turns an order's product list into the rows of the unpacking screen and routes taps on product
 * rows to the task view model. observeTask stores the view model and subscribes to three of its
 * streams. Progress visibility locks or unlocks adapter clicks and toggles the spinner. The task
 * stream records the task status and makes the adapter editable only while the task runs. Each
 * order update rebuilds and replaces the whole row list. The view is held weakly from linkView
 * until unlinkView, every observer skips its work while that reference is empty, and linkView must
 * run before any observer fires.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.simpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderOwnerType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackProductsFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackStratumFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackProductsFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.UnpackProductsFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel

/**
 * The adapter passed in is the one whose rows this presenter replaces and whose clickable and
 * editable flags it sets from the view model's streams.
 */
class UnpackProductsFragmentPresenter(
    val fragmentAdapter: UnpackProductsFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {
    /**
     * Assigned only in observeTask; tap callbacks and the barcode dialog read it, so a tap before
     * observeTask throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UnpackTaskViewModel
    /**
     * Uninitialized until linkView; unlinkView empties the reference but keeps the wrapper, so
     * later reads get null instead of throwing.
     */
    lateinit var view: WeakReference<UnpackProductsFragmentView>
    /**
     * Stays null until a task arrives while a view is linked; while null, and for any status other
     * than PENDING or RUNNING, row taps do nothing.
     */
    var taskStatus: OrderTaskStatus? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Does nothing when the view is gone; confirming the dialog posts a pick without a barcode for
     * this exact item.
     */
    private fun createPickingItemClickedDialog(item: OrderProductItem) {
        view.get()?.displayUnpackItemBarcodeDialog(item) {
            viewModel.postUnpackItemPickedNoBarcode(item)
        }
    }

    /**
     * Rows come out as header, grouped product rows, then notice; for example, two dark-store
     * products and one partner product give header, subheader, two rows, subheader, one row and
     * notice, seven rows in all.
     */
    private fun createUnpackFragmentFields(orderDetails: OrderDetails): List<UnpackProductsFragmentField> {
        val newFragmentFields = ArrayList<UnpackProductsFragmentField>()
        newFragmentFields.add(
            UnpackProductsFragmentField(
                UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_HEADER,
                R.string.unpack_fragment_header
            )
        )
        newFragmentFields.addAll(createUnpackProductsItems(orderDetails))
        newFragmentFields.add(
            UnpackProductsFragmentField(
                UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_NOTICE,
                R.string.unpack_list_notice
            )
        )
        return newFragmentFields
    }

    private fun createUnpackProductsItems(orderDetails: OrderDetails): List<UnpackProductsFragmentField> {
        val newFragmentFields = ArrayList<UnpackProductsFragmentField>()
        // Each product lands in at most one group by owner type; a product whose owner type is
        // none of these three gets no row.
        val darkstoreItems = orderDetails.products.filter { it.ownerType == OrderOwnerType.DARK_STORE }
        val darkkitchenItems = orderDetails.products.filter { it.ownerType == OrderOwnerType.DARK_KITCHEN }
        val partnerItems = orderDetails.products.filter { it.ownerType == OrderOwnerType.PARTNER }

        if (darkstoreItems.isNotEmpty()) {
            val darkstoreItemFields = ArrayList<UnpackProductsFragmentField>()
            // The darkstore subheader is shown only when other strata are present
            if (darkkitchenItems.isNotEmpty() || partnerItems.isNotEmpty()) {
                // The subheader shows group totals; for example, actual quantities 1 and 2 with
                // expected 2 and 3 give 3 of 5.
                val quantityActual = darkstoreItems.sumOf { it.quantityActual }
                val quantityExpected = darkstoreItems.sumOf { it.quantityExpected }
                darkstoreItemFields.add(UnpackProductsFragmentField(
                    UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACK_STRATUM_COUNT_SUBHEADER,
                    UnpackStratumFieldValue(R.string.picking_task_darkstore_stratum, quantityActual, quantityExpected)
                ))
            }
            for (item in darkstoreItems) {
                darkstoreItemFields.add(UnpackProductsFragmentField(
                    UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM,
                    item,
                    object : UnpackProductsFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // The status is read at tap time, not when the row is built, so rows
                            // built earlier follow later task updates.
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> {
                                    // A tap before the task has started only raises the snackbar
                                    // event asking to start execution; no dialog opens.
                                    viewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                                }

                                OrderTaskStatus.RUNNING -> {
                                    createPickingItemClickedDialog(item)
                                }

                                else -> {}
                            }
                        }
                    })
                )
            }
            newFragmentFields.addAll(darkstoreItemFields)
        }

        // Unlike the dark-store group, this subheader is added whenever the group has products,
        // even when it is the only group.
        if (darkkitchenItems.isNotEmpty()) {
            val darkkitchenItemFields = ArrayList<UnpackProductsFragmentField>()
            val quantityActual = darkkitchenItems.sumOf { it.quantityActual }
            val quantityExpected = darkkitchenItems.sumOf { it.quantityExpected }
            darkkitchenItemFields.add(UnpackProductsFragmentField(
                UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACK_STRATUM_COUNT_SUBHEADER,
                UnpackStratumFieldValue(R.string.picking_task_kitchen_stratum, quantityActual, quantityExpected)
            ))
            // Product rows here get the same tap handling as dark-store rows: the snackbar event
            // when pending and the barcode dialog when running.
            for (item in darkkitchenItems) {
                darkkitchenItemFields.add(UnpackProductsFragmentField(
                    UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM,
                    item,
                    object : UnpackProductsFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> {
                                    viewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                                }

                                OrderTaskStatus.RUNNING -> {
                                    createPickingItemClickedDialog(item)
                                }

                                else -> {}
                            }
                        }
                    })
                )
            }
            newFragmentFields.addAll(darkkitchenItemFields)
        }

        // Partner products always come last, after the dark-store and dark-kitchen groups, with
        // their own count subheader.
        if (partnerItems.isNotEmpty()) {
            val partnerItemFields = ArrayList<UnpackProductsFragmentField>()
            val quantityActual = partnerItems.sumOf { it.quantityActual }
            val quantityExpected = partnerItems.sumOf { it.quantityExpected }
            partnerItemFields.add(UnpackProductsFragmentField(
                UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACK_STRATUM_COUNT_SUBHEADER,
                UnpackStratumFieldValue(R.string.picking_task_partners_stratum, quantityActual, quantityExpected)
            ))
            for (item in partnerItems) {
                partnerItemFields.add(UnpackProductsFragmentField(
                    UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM,
                    item,
                    object : UnpackProductsFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> {
                                    viewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                                }

                                OrderTaskStatus.RUNNING -> {
                                    createPickingItemClickedDialog(item)
                                }

                                else -> {}
                            }
                        }
                    })
                )
            }
            newFragmentFields.addAll(partnerItemFields)
        }
        return newFragmentFields
    }

    /**
     * Must be called before observeTask's observers fire, since they read the uninitialized view
     * property; a later call replaces the previous view.
     */
    fun linkView(fragmentView: UnpackProductsFragmentView) {
        Log.d("view: ${fragmentView.simpleName}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        unpackViewModel: UnpackTaskViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        viewModel = unpackViewModel
        viewModel.apply {
            // While progress shows, rows stop taking clicks; notifyDataSetChanged redraws every
            // row so the new clickable flag applies to rows already on screen.
            progressVisibility.observe(lifecycleOwner) { show ->
                Log.dr("Update progress: $show")
                view.get()?.apply {
                    fragmentAdapter.clickable = !show
                    fragmentAdapter.notifyDataSetChanged()
                    if (show) showProgress() else hideProgress()
                }
            }
            // The status and editable flag are set inside the view check, so a task update
            // arriving while no view is linked leaves both unchanged.
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("UnpackTask observed")
                view.get()?.apply {
                    taskStatus = task.status
                    // Rows are editable only while the task is RUNNING; PENDING and every other
                    // status make them read-only.
                    fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
                }

            }
            // Each order emission rebuilds the full list, so every row and tap callback is
            // recreated for the new product objects.
            currentOrder.observe(lifecycleOwner) { order ->
                Log.dr("CurrentOrder observed")
                view.get()?.apply {
                    fragmentAdapter.replace(createUnpackFragmentFields(order))
                }
            }
        }
    }

    /**
     * Calling this before linkView throws, because view is still uninitialized; afterwards the
     * observers see an empty reference and skip their work.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.simpleName}")
        view.clear()
    }
}
