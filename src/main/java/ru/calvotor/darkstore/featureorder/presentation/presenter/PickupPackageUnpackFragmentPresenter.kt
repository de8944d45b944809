/*
 * Builds and refreshes the list on a package-unpacking screen from a view model, and sends taps on
 * package rows back to that view model. A fragment calls linkView first, then observeTask, which
 * stores the view model and subscribes to progress, task and order updates; unlinkView drops the
 * view. The observed task status is cached in taskStatus, where it sets whether the adapter is
 * editable and decides what a row tap does. Each current order becomes one header field followed
 * by one item field per package, each with its own click callback.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickupPackageUnpackFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickupUnpackPackageValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickupPackageUnpackFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PackageUnpackTaskFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel

class PickupPackageUnpackFragmentPresenter (
    val fragmentAdapter: PickupPackageUnpackFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
    ) {

    /**
     * Held weakly so the presenter does not keep the fragment alive. It must be set by linkView
     * before observeTask's callbacks or unlinkView run, or the lateinit access throws.
     */
    lateinit var view: WeakReference<PackageUnpackTaskFragmentView>

    lateinit var unpackViewModel: PackageUnpackTaskViewModel

    /**
     * Stays null until a task is observed while a view is linked. A null status counts as not
     * running, so a row tap then raises the start-task error.
     */
    var taskStatus: OrderTaskStatus? = null

    init {
        Log.d("init presenter")
    }

    fun linkView(fragmentView: PackageUnpackTaskFragmentView) {
        Log.d("view: " + fragmentView.getSimpleName())
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(unpackViewModel: PackageUnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {

        this.unpackViewModel = unpackViewModel

        unpackViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            Log.dr("Update progress: $visible")
            view.get()?.let { thisView ->
                fragmentAdapter.clickable = !visible
                fragmentAdapter.notifyDataSetChanged()
                if (visible) thisView.showProgress() else thisView.hideProgress()
            }
        }

        // A null task is ignored, so the last cached status stays in effect.
        unpackViewModel.orderTask.observe(lifecycleOwner) { task -> task ?: return@observe
            Log.dr("PickingTask observed")
            view.get()?.let {
                taskStatus = task.status
                // For example, a RUNNING task makes the adapter editable, and any other status
                // makes it read-only.
                fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
            }
        }

        unpackViewModel.currentOrder.observe(lifecycleOwner) { order -> order ?: return@observe
            Log.dr("CurrentOrder observed")
            view.get()?.let {
                // Replaces the whole list on each order update. For example, an order with 3
                // packages yields 4 fields: the header plus 3 items.
                fragmentAdapter.replace(createUnpickingFragmentFields(order))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: " + view.get()?.getSimpleName())
        // After clear, view.get() returns null, so the observers still registered skip their work.
        view.clear()
    }

    private fun createUnpickingFragmentFields(
        item: OrderDetails,
    ): MutableList<PickupPackageUnpackFragmentField> {
        val fields = mutableListOf<PickupPackageUnpackFragmentField>()

        fields.add(
            PickupPackageUnpackFragmentField(
                PickupPackageUnpackFragmentField.PickupPackageViewType.VIEW_PICKUP_PACKAGE_UNPACK_HEADER,
                R.string.unpack_fragment_header
            )
        )

        item.packages.forEach { packageItem ->
            fields.add(
                PickupPackageUnpackFragmentField(
                    PickupPackageUnpackFragmentField.PickupPackageViewType.VIEW_PICKUP_PACKAGE_UNPACK_ITEM,
                    PickupUnpackPackageValue(packageItem, false, false),
                    object : PickupPackageUnpackFragmentField.FieldClickCallback {

                        override fun onFieldClicked() {
                            // taskStatus is read when the row is tapped, not when the list is
                            // built. Later task updates therefore change tap behaviour without
                            // rebuilding the list.
                            if (taskStatus == OrderTaskStatus.RUNNING) {
                                // Uses the order status captured when these fields were built.
                                // Statuses other than the two handled below do nothing.
                                when (item.status) {
                                    OrderStatus.IN_PROGRESS -> {
                                        setupAddressStorageUnpicking(packageItem)
                                    }
                                    OrderStatus.CANCELLED -> {
                                        unpackViewModel.showPickingTaskCancelledDialog()
                                    }
                                    else -> {
                                    }
                                }
                            } else {
                                unpackViewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                            }
                        }
                    }
                )
            )
        }

        return fields
    }

    private fun setupAddressStorageUnpicking(item: OrderPackageItem) {
        // A package with a cell number is reported as received right away. Without one, it is
        // reported only from the dialog's confirm callback, and only if a view is still linked.
        if (item.cellNumber != null) {
            unpackViewModel.onPackageBarcodeReceived(item, true)
        } else {
            // Without a storage cell the barcode scan may be skipped via the dialog
            view.get()?.displayUnpackSkipBarcodeScanDialog {
                unpackViewModel.onPackageBarcodeReceived(item, true)
            }
        }
    }
}
