/*
 * Builds the rows of the package picking screen from the current order and keeps its adapter in
 * step with a picking view model. The fragment calls linkView and then observeTask, which
 * subscribes to three LiveData streams: progress switches row clickability and the fragment's
 * spinner, task emissions record the status and set editability, and each order emission rebuilds
 * the whole row list. Row click callbacks read the stored task status when the click happens, but
 * test the order captured when the rows were built. unlinkView clears the weak reference, so later
 * emissions change nothing.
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
import app.obvorio.featureorder.presentation.adapter.PackagePickingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.PackagePickingFragmentField
import app.obvorio.featureorder.presentation.interfaces.PackagePickingTaskFragmentView
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class PackagePickingFragmentPresenter @Inject constructor(
    val fragmentAdapter: PackagePickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {

    /**
     * Held weakly, so the fragment can still be collected while the presenter lives; every
     * observer and unlinkView reads this lateinit property, so linkView must run first.
     */
    lateinit var view: WeakReference<PackagePickingTaskFragmentView>
    /**
     * Assigned in observeTask before any observer is registered, so click callbacks built from
     * order emissions always find it set.
     */
    lateinit var pickingViewModel: PackagePickingTaskViewModel
    /**
     * Null until the first task emission reaches a linked view; while null, a row click goes to
     * the else branch and asks for the task to be started.
     */
    var taskStatus: OrderTaskStatus? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Row order is a header, the address comment only when it is non-empty, a subheader, then one
     * row per package in list order; for example, two packages and no comment give four rows.
     */
    private fun createPickingFragmentFields(orderDetails: OrderDetails): List<PackagePickingFragmentField> {
        val fields: MutableList<PackagePickingFragmentField> = ArrayList<PackagePickingFragmentField>()

        fields.add(
            PackagePickingFragmentField(
                PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_HEADER,
                R.string.picking_fragment_picking_header
            )
        )
        if (!orderDetails.customerAddress.comment.isNullOrEmpty()) {
            fields.add(
                PackagePickingFragmentField(
                    PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_COMMENT,
                    orderDetails.customerAddress.comment
                )
            )
        }

        fields.add(
            PackagePickingFragmentField(
                PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_SUBHEADER,
                R.string.picking_fragment_package_picking_subheader
            )
        )

        for (packageItem in orderDetails.packages) {
            fields.add(PackagePickingFragmentField(
                PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_ITEM,
                packageItem,
                object : PackagePickingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        // Status is read on each click rather than captured, so a later task
                        // emission changes what existing rows do.
                        when (taskStatus) {
                            OrderTaskStatus.RUNNING -> {
                                // This order is the one captured when the rows were built; a new
                                // status takes effect only after the next currentOrder emission
                                // rebuilds the rows.
                                when (orderDetails.status) {
                                    // Manual picking is refused here: a click on an in-progress
                                    // order only posts a snackbar.
                                    OrderStatus.IN_PROGRESS -> {
                                        pickingViewModel.postSnackbarState(
                                            SnackbarState(event = SnackbarState.SnackbarEvent.PACKAGE_PICKING_MANUAL_FORBIDDEN)
                                        )
                                    }

                                    OrderStatus.CANCELLED -> {
                                        pickingViewModel.showPickingTaskCancelledDialog()
                                    }

                                    else -> {
                                    }
                                }
                            }

                            else -> {
                                // Reached for every status other than RUNNING, including null
                                // before any task has arrived.
                                pickingViewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                            }
                        }
                    }
                },
            ))
        }

        return fields
    }

    fun linkView(fragmentView: PackagePickingTaskFragmentView) {
        Log.d("view: " + fragmentView.getSimpleName())
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(pickingViewModel: PackagePickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.pickingViewModel = pickingViewModel
        // While progress is shown, rows are made unclickable; notifyDataSetChanged makes rows
        // already bound pick up the new flag.
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { progress ->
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

        pickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PickingTask observed")
            view.get()?.let {
                taskStatus = task.status
                // Rows are editable only while the task is RUNNING.
                fragmentAdapter.setEditable(task.status == OrderTaskStatus.RUNNING)
            }
        }

        pickingViewModel.currentOrder.observe(lifecycleOwner) { orderDetails ->
            Log.dr("CurrentOrder observed")

            view.get()?.let {
                // Each emission replaces all rows, so the comment row appears or disappears with
                // the latest address.
                fragmentAdapter.replace(createPickingFragmentFields(orderDetails))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: " + view.get()?.getSimpleName())
        // After this, get() returns null and every observer skips its work, including the
        // taskStatus update.
        view.clear()
    }
}
