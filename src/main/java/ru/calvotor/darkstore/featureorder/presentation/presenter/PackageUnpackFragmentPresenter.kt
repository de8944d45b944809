/*
 * Presents a package-unpacking task: it binds a fragment view, held only through a weak reference,
 * to a task view model's LiveData and feeds an adapter with rows built from the current order.
 * linkView must run before unlinkView, and observeTask must run before any row is clicked, because
 * both use lateinit properties. Progress changes toggle adapter clickability, task updates set
 * editability and a cached task status, and order updates rebuild the whole row list. Row clicks
 * check the cached status and the order status, then either start unpacking the package or report
 * an error through the view model.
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
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackTempModeFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackageUnpackFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PackageUnpackTaskFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel

class PackageUnpackFragmentPresenter(
    val fragmentAdapter: PackageUnpackFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Weak, so the presenter does not keep a destroyed fragment alive; every observer drops its
     * update when get() returns null.
     */
    lateinit var view: WeakReference<PackageUnpackTaskFragmentView>
    /**
     * Assigned only in observeTask; click callbacks and the skip dialog call it, so a click before
     * observeTask would throw.
     */
    lateinit var unpackViewModel: PackageUnpackTaskViewModel

    /**
     * Stays null until orderTask emits while a view is linked; until then every row click takes
     * the NEED_START_TASK_EXECUTION branch.
     */
    var taskStatus: OrderTaskStatus? = null


    fun linkView(fragmentView: PackageUnpackTaskFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        // Throws if linkView was never called, since view is lateinit.
        Log.d("view: ${view.get()?.getSimpleName()}")
        // After clearing, later LiveData emissions still arrive but skip their view blocks.
        this.view.clear()
    }

    fun observeTask(unpackViewModel: PackageUnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.unpackViewModel = unpackViewModel


        unpackViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            this.view.get()?.apply {
                // Rows ignore clicks while progress shows; the full notify rebinds every row so
                // the new flag takes effect.
                fragmentAdapter.clickable = !it
                fragmentAdapter.notifyDataSetChanged()

                if (it) showProgress()
                else hideProgress()
            }
        }

        unpackViewModel.orderTask.observe(lifecycleOwner) { it ?: return@observe
            Log.dr("PickingTask observed")
            this.view.get()?.apply {
                // The status is cached only while the view is linked, so an emission with no view
                // leaves the old value in place.
                taskStatus = it.status
                fragmentAdapter.editable = (it.status == OrderTaskStatus.RUNNING)
            }
        }

        unpackViewModel.currentOrder.observe(lifecycleOwner) { order -> order ?: return@observe
            Log.dr("CurrentOrder observed")

            this.view.get()?.apply {
                // The whole list is rebuilt on every order emission rather than patched.
                val items = createPackageUnpackFragmentFields(order)
                fragmentAdapter.replace(items)
            }
        }
    }

    private fun createPackageUnpackFragmentFields(
        order: OrderDetails,
    ): List<PackageUnpackFragmentField> {
        // Rows come out as one header, then, per temperature mode in enum declaration order, a
        // mode row followed by that mode's packages.
        val fields = mutableListOf<PackageUnpackFragmentField>()

        // unpack header
        fields += PackageUnpackFragmentField(
            viewType = PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_HEADER,
            value = R.string.unpack_fragment_header
        )

        // unpack items
        TemperatureMode.values().forEach { orderTempMode ->
            val packages = order.packages.filter { it.temperatureMode == orderTempMode }

            // Modes with no packages get no mode row. A mode counts as picked only when every
            // package's actual quantity equals its expected one: packages at 2/2 and 1/3 give
            // false.
            if (packages.isEmpty()) return@forEach

            // temperature mode
            fields += PackageUnpackFragmentField(
                viewType = PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_TEMP_MODE,
                value = PackageUnpackTempModeFieldValue(
                    tempMode = orderTempMode,
                    modePicked =  packages.firstOrNull { goodItem ->
                        goodItem.quantityActual != goodItem.quantityExpected
                    } == null
                )
            )

            // temperature mode items
            packages.forEach { packageItem ->
                fields += PackageUnpackFragmentField(
                    viewType = PackageUnpackFragmentField.PackageUnpackViewType.VIEW_PACKAGE_UNPACK_ITEM,
                    value = packageItem,
                    clickCallback = object :
                        PackageUnpackFragmentField.FieldClickCallback {
                        // taskStatus is read when the row is clicked, while order is the instance
                        // captured when the list was built.
                        override fun onFieldClicked() {
                            if (taskStatus == OrderTaskStatus.RUNNING) {
                                // Statuses other than IN_PROGRESS and CANCELLED make the click do
                                // nothing.
                                when (order.status) {
                                    OrderStatus.IN_PROGRESS ->
                                        setupAddressStorageUnpicking(packageItem)
                                    OrderStatus.CANCELLED -> unpackViewModel.showPickingTaskCancelledDialog()
                                    else -> {}
                                }
                            } else {
                                // Also taken when taskStatus is still null.
                                unpackViewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                            }
                        }
                    }
                )
            }
        }

        return fields
    }

    private fun setupAddressStorageUnpicking(packageItem: OrderPackageItem) {
        // Both branches pass isSkipBarcode = true. Without a cell number the user must first
        // confirm the dialog, and nothing happens if the view is gone.
        if (packageItem.cellNumber != null) {
            // Если номер ячейки в package item имеется, то сразу пробуем сделать анпикинг.
            unpackViewModel.onPackageBarcodeReceived(packageItem, isSkipBarcode = true)
        } else {
            // Иначе показываем диалог пропуска сканирования штрихкода упаковки
            this.view.get()?.displayUnpackSkipBarcodeScanDialog {
                // Runs only when the dialog invokes its callback.
                unpackViewModel.onPackageBarcodeReceived(packageItem, isSkipBarcode = true)
            }
        }
    }
}
