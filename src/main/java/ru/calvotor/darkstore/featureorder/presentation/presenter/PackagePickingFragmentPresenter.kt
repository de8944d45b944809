/*
 * Binds a package-picking fragment to a PackagePickingTaskViewModel through a weakly held view and
 * an adapter. linkView must run before observeTask, since the observers and unlinkView read the
 * lateinit view. Three LiveData streams drive the adapter. Progress toggles clickability and the
 * spinner, the task sets editability and the stored status, and the current order rebuilds all
 * rows. Click callbacks on package rows read taskStatus and pickingViewModel when clicked, so they
 * follow the latest task status.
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
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackagePickingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackagePickingTempModeFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackagePickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PackagePickingTaskFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel

class PackagePickingFragmentPresenter(
    val fragmentAdapter: PackagePickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    /**
     * Reading this before linkView throws. After unlinkView the reference stays set but empty, so
     * every observer returns early.
     */
    lateinit var view: WeakReference<PackagePickingTaskFragmentView>

    /**
     * Assigned in observeTask and used later by row click callbacks to post snackbars and dialogs.
     */
    lateinit var pickingViewModel: PackagePickingTaskViewModel
    /**
     * Stays null until the first task emission. Until then any package click takes the not-running
     * branch.
     */
    var taskStatus: OrderTaskStatus? = null

    init {
        Log.d("init presenter")
    }

    fun linkView(fragmentView: PackagePickingTaskFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        pickingViewModel: PackagePickingTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.pickingViewModel = pickingViewModel
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { progress ->
            Log.dr("Update progress: $progress")
            val view = view.get() ?: return@observe
            // Rows stop reacting to clicks while progress is shown. The full rebind makes rows
            // already on screen pick up the new flag.
            fragmentAdapter.clickable = !progress
            fragmentAdapter.notifyDataSetChanged()
            if (progress) {
                view.showProgress()
            } else {
                view.hideProgress()
            }
        }
        pickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PickingTask observed")
            view.get() ?: return@observe
            // Kept in a field, not captured, so callbacks built from an older order still see the
            // current task status.
            this@PackagePickingFragmentPresenter.taskStatus = task.status
            // Разрешаем редактировать данные в том случае, если задача запущена
            fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
        }
        pickingViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("CurrentOrder observed")
            view.get() ?: return@observe
            // Each order emission replaces every row, which also creates fresh click callbacks
            // bound to that order.
            fragmentAdapter.replace(createPickingFragmentFields(order))
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    /**
     * Builds the rows in this order: a header, the address comment if present, then one group for
     * each temperature mode in enum declaration order. Each group is a mode row followed by that
     * mode's packages. For example, two packages in one mode and none in the others give header,
     * optional comment, one mode row and two item rows.
     */
    private fun createPickingFragmentFields(order: OrderDetails): List<PackagePickingFragmentField> =
        mutableListOf<PackagePickingFragmentField>().apply {
            add(
                PackagePickingFragmentField(
                    PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_HEADER,
                    R.string.picking_fragment_picking_header
                )
            )
            // A null or empty comment adds no row.
            if (!order.customerAddress.comment.isNullOrEmpty()) {
                add(
                    PackagePickingFragmentField(
                        PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_COMMENT,
                        order.customerAddress.comment
                    )
                )
            }
            TemperatureMode.values().forEach { mode ->
                val filtered = order.packages.filter { it.temperatureMode == mode }
                // Modes with no packages get no rows at all.
                if (filtered.isNotEmpty()) {
                    add(
                        PackagePickingFragmentField(
                            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_TEMP_MODE,
                            PackagePickingTempModeFieldValue(
                                tempMode = mode,
                                modePicked = filtered.find { it.quantityActual != it.quantityExpected } == null
                            )
                        )
                    )
                    filtered.forEach { pack ->
                        add(
                            PackagePickingFragmentField(
                                PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_ITEM,
                                pack,
                                object : PackagePickingFragmentField.FieldClickCallback {
                                    override fun onFieldClicked() {
                                        if (taskStatus == OrderTaskStatus.RUNNING) {
                                            // The order status is the one from the emission that
                                            // built this row, while taskStatus is read live at
                                            // click time.
                                            when (order.status) {
                                                OrderStatus.IN_PROGRESS -> pickingViewModel.postSnackbarState(
                                                    SnackbarState(
                                                        event = SnackbarState.SnackbarEvent.PACKAGE_PICKING_MANUAL_FORBIDDEN
                                                    )
                                                )
                                                OrderStatus.CANCELLED -> pickingViewModel.showPickingTaskCancelledDialog()
                                                else -> {}
                                            }
                                        } else {
                                            // Covers any non-running status, including the null
                                            // status before the first task arrives.
                                            pickingViewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                                        }
                                    }
                                }
                            )
                        )
                    }
                }
            }
        }
}
