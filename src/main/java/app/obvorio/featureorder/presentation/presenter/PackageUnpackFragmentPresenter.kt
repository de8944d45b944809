/*
 * Builds the rows of the package unpack screen from the current order and keeps its adapter in
 * step with an unpack view model. The fragment calls linkView and then observeTask, which observes
 * progress, task and order LiveData: progress switches clickability and the spinner, task
 * emissions store the status and set editability, and order emissions rebuild every row. A click
 * on a package row, when the task is running and the order is in progress, opens a barcode dialog
 * through the view and queues that package as a manual pick when the dialog's callback runs.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.PackageUnpackFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.PackageUnpackFragmentField
import app.obvorio.featureorder.presentation.interfaces.PackageUnpackTaskFragmentView
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class PackageUnpackFragmentPresenter @Inject constructor(
    val fragmentAdapter: PackageUnpackFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {

    /**
     * Weak, so the presenter does not keep the fragment alive; linkView must run before any
     * observer fires or unlinkView is called.
     */
    lateinit var view: WeakReference<PackageUnpackTaskFragmentView>
    /**
     * Assigned in observeTask before observers are registered, so row callbacks and the dialog
     * callback always find it set.
     */
    lateinit var unpackViewModel: PackageUnpackTaskViewModel
    /**
     * Null until a task emission reaches a linked view; a click in that state reports that the
     * task must be started.
     */
    var taskStatus: OrderTaskStatus? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Produces one header followed by one row per package; an order with no packages yields just
     * the header.
     */
    private fun createPickingFragmentFields(orderDetails: OrderDetails): List<PackageUnpackFragmentField> {
        val fields: MutableList<PackageUnpackFragmentField> = ArrayList<PackageUnpackFragmentField>()
        fields.add(
            PackageUnpackFragmentField(
                PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_HEADER,
                R.string.unpack_fragment_header
            )
        )
        for (packageItem in orderDetails.packages) {
            fields.add(
                PackageUnpackFragmentField(
                    PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_ITEM,
                    packageItem,
                    object : PackageUnpackFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // Read at click time, while orderDetails below is the snapshot from
                            // when the rows were built.
                            when (taskStatus) {
                                OrderTaskStatus.RUNNING -> {
                                    when (orderDetails.status) {
                                        OrderStatus.IN_PROGRESS -> {
                                            // If the view is already unlinked, the click does
                                            // nothing and no dialog opens.
                                            view.get()?.run {
                                                displayUnpackItemBarcodeDialog {
                                                    // Runs only from the dialog's callback; the package
                                                    // captured by this row is queued with the MANUAL
                                                    // source.
                                                    unpackViewModel.updatePickedItemQueue(
                                                        packageItem,
                                                        PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
                                                    )
                                                }
                                            }
                                        }

                                        OrderStatus.CANCELLED -> {
                                            unpackViewModel.showPickingTaskCancelledDialog()
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {
                                    // Covers every non-RUNNING status, including null.
                                    unpackViewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                                }
                            }
                        }
                    },
                )
            )
        }
        return fields
    }

    fun linkView(fragmentView: PackageUnpackTaskFragmentView) {
        Log.d("view: " + fragmentView.getSimpleName())
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(unpackViewModel: PackageUnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.unpackViewModel = unpackViewModel
        // Rows stop taking clicks while progress is visible; notifyDataSetChanged rebinds existing
        // rows so the change shows at once.
        unpackViewModel.progressVisibility.observe(lifecycleOwner) { progress ->
            Log.dr("Update progress: $progress")
            view.get()?.let { view ->
                fragmentAdapter.setClickable(!progress)
                fragmentAdapter.notifyDataSetChanged()
                if (progress) {
                    view.showProgress()
                } else {
                    view.hideProgress()
                }
            }
        }

        unpackViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PickingTask observed")
            view.get()?.let {
                taskStatus = task.status
                // Rows are editable only while the task is RUNNING.
                fragmentAdapter.setEditable(task.status == OrderTaskStatus.RUNNING)
            }
        }

        unpackViewModel.currentOrder.observe(lifecycleOwner) { orderDetails ->
            Log.dr("CurrentOrder observed")
            view.get()?.let {
                // The whole list is replaced on each emission, so new click callbacks capture the
                // new order status.
                fragmentAdapter.replace(createPickingFragmentFields(orderDetails))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: " + view.get()?.getSimpleName())
        // Later emissions find no view and are ignored; this includes taskStatus, which then keeps
        // its last value.
        view.clear()
    }
}
