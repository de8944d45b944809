/*
 * Builds the row list for the hub boxing screen from a picking consolidation package and its
 * order, and passes row interactions on to the view model. observeTask stores the view model and
 * subscribes to its live data: progress toggles adapter clickability and the progress UI, the
 * selected temperature mode updates the adapter's selection, and each non-null current package
 * rebuilds every row. linkView must run before rows are built and observeTask before any row
 * callback fires, because both view and viewModel are lateinit. The view is held weakly, so
 * view-dependent steps quietly skip once it is gone or unlinked.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.holder.HubPickingBoxingChipViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingBoxingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingOversizedFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.HubBoxingFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_BOXES
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_OVERSIZED
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER
import ru.calvotor.darkstore.featureorder.presentation.interfaces.HubPickingBoxingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel

class HubPickingBoxingFragmentPresenter(
    val fragmentAdapter: HubPickingBoxingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {

    /**
     * Assigned only in observeTask; a row callback or orderOversizedClicked that runs earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HubPickingViewModel
    /**
     * Assigned by linkView and read without an initialization check by createFragmentFields and
     * the observers, so linkView has to be called first.
     */
    lateinit var view: WeakReference<HubPickingBoxingFragmentView>

    init {
        Log.d("init presenter")
    }

    /**
     * Rows come in a fixed order: header, one boxes row per temperature category, then an
     * oversized subheader and one row per oversized product if any exist, then the interaction
     * button row. For example, two categories and one oversized product give six rows.
     */
    internal fun createFragmentFields(
        currentPackage: PickingConsolidation,
        orderDetails: OrderDetails
    ): List<HubBoxingFragmentField> {
        return mutableListOf<HubBoxingFragmentField>().apply {
            add(
                HubBoxingFragmentField(
                    VIEW_HUB_PICKING_HEADER,
                    R.string.picking_task_hub_boxing_header
                )
            )

            // Each callback captures its own temperatureMode, so clicks and label edits reach the
            // view model for the category of that row only.
            currentPackage.getTemperatureCategoriesBoxes().forEach { (temperatureMode, labels) ->
                add(
                    HubBoxingFragmentField(
                        VIEW_HUB_PICKING_BOXES,
                        HubBoxingFieldValue(temperatureMode, labels),
                        object : HubBoxingFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                viewModel.updateHubPackageSelected(temperatureMode)
                            }
                        },
                        object : HubPickingBoxingChipViewHolder.LabelsHolderCallback {
                            override fun onLabelsFieldChanged(
                                fieldValue: LinkedHashSet<String>,
                                itemDeleted: Boolean,
                                labelsCount: Int,
                            ) {
                                // The fourth argument is true when the edited category differs
                                // from the one the adapter currently has selected. The labels keep
                                // the insertion order of the LinkedHashSet when turned into a
                                // list.
                                viewModel.updateCurrentPackageBoxes(
                                    temperatureMode,
                                    fieldValue.toList(),
                                    itemDeleted,
                                    fragmentAdapter.selected != temperatureMode,
                                    BoxesEnterType.MANUAL
                                )
                            }

                            override fun onDoubleLabelInput() {
                                viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                            }

                            override fun onInputFieldChanged(text: String?) {
                            }

                            // Checks against the package captured when this row was built. After
                            // the next rebuild, new rows capture the newer package.
                            override fun containsLabel(label: String) =
                                currentPackage.containLabel(label)
                        },
                    )
                )
            }

            if (currentPackage.oversizedProducts.isNotEmpty()) {
                add(
                    HubBoxingFragmentField(
                        VIEW_HUB_PICKING_SUBHEADER,
                        R.string.picking_task_oversized_header
                    )
                )
                // The flag is true for every product not equal to the list's last element. Three
                // distinct products give true, true, false.
                currentPackage.oversizedProducts.forEach { oversized ->
                    add(
                        HubBoxingFragmentField(
                            VIEW_HUB_PICKING_OVERSIZED,
                            HubPickingOversizedFieldValue(
                                oversized, oversized != currentPackage.oversizedProducts.last()
                            ),
                            null,
                            object : HubBoxingFragmentField.FieldSwipeClickCallback {
                                // The index from the swipe callback is the adapter position that
                                // createOversizedDeleteDialog removes.
                                override fun onFieldDeleteClicked(index: Int) {
                                    createOversizedDeleteDialog(
                                        orderDetails,
                                        oversized, index
                                    )
                                }

                                override fun onFieldEditClicked() {
                                    // Matches by productId. If the order has no such product, the
                                    // edit click does nothing.
                                    val orderProductItem =
                                        orderDetails.products.find { product ->
                                            product.product.productId == oversized.product.productId
                                        }
                                    if (orderProductItem != null)
                                        createOversizedEditDialog(
                                            orderDetails,
                                            oversized, orderProductItem
                                        )
                                }
                            },
                        )
                    )
                }
            }
            add(
                HubBoxingFragmentField(
                    VIEW_HUB_PICKING_INTERACTION,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { orderOversizedClicked() },
                            R.string.picking_task_open_oversized
                        )
                    )
                )
            )
            // Runs on every rebuild, so the interaction button is disabled again each time the
            // package changes.
            view.get()?.interactBtnEnable(false)
        }

    }

    /**
     * Acts at once instead of showing a dialog, and does nothing if the view is gone. It removes
     * the adapter row, then reports the negated actual quantity: quantityActual 3 sends -3.
     */
    internal fun createOversizedDeleteDialog(
        details: OrderDetails,
        oversized: OrderProductOversized,
        index: Int,
    ) {
        view.get()?.apply {
            fragmentAdapter.removeAt(index)
            viewModel.updateOversizedProduct(oversized.product, -oversized.quantityActual)
            onPickingRemove(oversized, details)
        }
    }

    /**
     * The modify object starts at the actual quantity. When the view invokes the callback, the
     * delta is computed from whatever quantity modify holds then: 5 against an actual 3 sends +2.
     */
    internal fun createOversizedEditDialog(
        details: OrderDetails,
        oversized: OrderProductOversized,
        orderProductItem: OrderProductItem,
    ) {
        view.get()?.apply {
            val modify = ItemQuantityModify(oversized.quantityActual)
            this.onPickingEdit(details, orderProductItem, modify, imageLoader) {
                viewModel.updateOversizedProduct(
                    oversized.product,
                    modify.quantity - oversized.quantityActual
                )
            }
        }
    }

    /**
     * Replaces any earlier reference, so only the most recently linked view receives updates.
     */
    fun linkView(fragmentView: HubPickingBoxingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * viewModel is assigned before subscribing, because row callbacks built by the currentPackage
     * observer call it.
     */
    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        viewModel = hubPickingViewModel
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            view.get()?.apply {
                // Adapter clicks are blocked for as long as progress is shown. The adapter flag is
                // updated only while the view is still alive.
                fragmentAdapter.clickable = !it
                if (it) showProgress()
                else hideProgress()
            }
        }
        hubPickingViewModel.selectedTemperatureMode.observe(lifecycleOwner) {
            Log.dr("Selected TemperatureMode observed")
            fragmentAdapter.selected = it
            // A full data-set refresh lets every boxes row redraw its selected state.
            fragmentAdapter.notifyDataSetChanged()
        }
        // Null packages are ignored. Rows are also not rebuilt while currentOrder holds no value.
        hubPickingViewModel.currentPackage.observe(lifecycleOwner) { it ?: return@observe
            Log.dr("CurrentPackage observed")
            hubPickingViewModel.currentOrder.value?.run {
                // With notify set, the adapter is made editable and the rows go through replace.
                // Otherwise replaceNoNotify is used and editable is left as it was. Both branches
                // then refresh the apply button state.
                if (it.notify) {
                    fragmentAdapter.editable = true
                    fragmentAdapter.replace(
                        createFragmentFields(it, this)
                    )
                } else fragmentAdapter.replaceNoNotify(
                    createFragmentFields(it, this)
                )
                hubPickingViewModel.updateApplyButtonState()
            }
        }
    }

    /**
     * Wired to the interaction button row created in createFragmentFields.
     */
    fun orderOversizedClicked() {
        viewModel.onOversizedNoBarcodeClicked()
    }

    /**
     * Clears only the referent. The reference stays initialized, so later view.get() calls return
     * null and view-dependent steps skip instead of throwing.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
