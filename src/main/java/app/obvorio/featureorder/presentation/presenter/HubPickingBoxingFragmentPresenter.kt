/*
 * Drives the hub picking boxing screen by observing a HubPickingViewModel and rebuilding the
 * adapter's field list whenever the current package changes. linkView must be called before
 * observeTask's observers fire, because they read the lateinit view. observeTask must run before
 * any field callback, because the callbacks use the lateinit viewModel. Each build gives the
 * adapter a header, one boxes row per temperature category, optional oversized rows and an
 * interaction row. The callbacks on those rows send label edits, selection changes and oversized
 * quantity deltas back to the view model.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.holder.HubPickingBoxingChipViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.hub_picking.PickingConsolidation
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.HubPickingBoxingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.HubPickingOversizedFieldValue
import app.obvorio.featureorder.presentation.adapter.item.HubBoxingFragmentField
import app.obvorio.featureorder.presentation.interfaces.HubPickingBoxingFragmentView
import app.obvorio.featureorder.presentation.model.BoxesEnterType
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class HubPickingBoxingFragmentPresenter @Inject constructor(
    val fragmentAdapter: HubPickingBoxingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {
    init {
        Log.d("init presenter")
    }

    /**
     * A weak reference, so the presenter does not keep the fragment alive; after unlinkView, get()
     * returns null and every view call below is skipped. Calling unlinkView before linkView
     * throws, since the property is not yet initialized.
     */
    lateinit var view: WeakReference<HubPickingBoxingFragmentView>
    /**
     * Assigned only in observeTask; the row callbacks and orderOversizedClicked read it, so they
     * fail if they run earlier.
     */
    lateinit var viewModel: HubPickingViewModel

    fun linkView(fragmentView: HubPickingBoxingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = hubPickingViewModel

        // Row clicks are turned off while progress is visible; if the view is gone, the adapter's
        // clickable state is left as it was too.
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { visibility ->
            Log.dr("Update progress: $visibility")
            view.get()?.let {
                fragmentAdapter.setClickable(!visibility)
                when (visibility) {
                    true -> it.showProgress()
                    false -> it.hideProgress()
                }
            }
        }

        // A full notify redraws every row, so the selected highlight moves from the old
        // temperature mode to the new one.
        hubPickingViewModel.selectedTemperatureMode.observe(lifecycleOwner) {
            Log.dr("Selected TemperatureMode observed")
            fragmentAdapter.setSelected(it)
            fragmentAdapter.notifyDataSetChanged()
        }

        // The package is ignored until currentOrder has a value, and then the apply button state
        // is not refreshed either. The notify flag picks between replace with editing enabled and
        // a replace that does not notify the adapter.
        hubPickingViewModel.currentPackage.observe(lifecycleOwner) {
            Log.dr("CurrentPackage observed")
            (hubPickingViewModel.currentOrder.value)?.let { orderDetails ->
                if (it.notify) {
                    fragmentAdapter.setEditable(true)
                    fragmentAdapter.replace(
                        createFragmentFields(it, orderDetails)
                    )
                } else {
                    fragmentAdapter.replaceNoNotify(
                        createFragmentFields(it, orderDetails)
                    )
                }
                hubPickingViewModel.updateApplyButtonState()
            }
        }
    }

    /**
     * Fields are added in this order: header, boxes rows in the map's iteration order, then the
     * oversized subheader and rows if any, then the interaction row. For example, two temperature
     * categories and one oversized product give 1 + 2 + 1 + 1 + 1 = 6 fields.
     */
    private fun createFragmentFields(
        currentPackage: PickingConsolidation,
        orderDetails: OrderDetails
    ): List<HubBoxingFragmentField> {
        val fragmentFields = mutableListOf<HubBoxingFragmentField>()

        fragmentFields.add(
            HubBoxingFragmentField(
                HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_HEADER,
                R.string.picking_task_hub_boxing_header
            )
        )

        currentPackage.temperatureCategoriesBoxes.forEach { entry ->
            val temperatureMode = entry.key

            fragmentFields.add(
                HubBoxingFragmentField(
                    HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_BOXES,
                    HubBoxingFragmentField.HubBoxingFieldValue(
                        temperatureMode,
                        entry.value
                    ),
                    object : HubBoxingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // temperatureMode is captured per row, so each row selects its own
                            // category.
                            viewModel.updateHubPackageSelected(temperatureMode)
                        }
                    },
                    object : HubPickingBoxingChipViewHolder.LabelsHolderCallback {
                        override fun onDoubleLabelInput() {
                            viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                        }

                        override fun onLabelsFieldChanged(
                            fieldValue: LinkedHashSet<String>,
                            fromDelete: Boolean,
                            position: Int
                        ) {
                            // The fourth argument is true when the edited row's category is not
                            // the one currently selected in the adapter.
                            viewModel.updateCurrentPackageBoxes(
                                temperatureMode,
                                fieldValue.toList(),
                                fromDelete,
                                fragmentAdapter.selected != temperatureMode,
                                BoxesEnterType.MANUAL
                            )
                        }

                        override fun onInputFieldChanged(fieldValue: String?) {}

                        override fun containsLabel(label: String): Boolean {
                            // Checks against the package captured when these fields were built,
                            // not any package that arrived later.
                            return currentPackage.containLabel(label)
                        }
                    }
                )
            )
        }

        if (currentPackage.oversizedProducts.isNotEmpty()) {
            fragmentFields.add(
                HubBoxingFragmentField(
                    HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER,
                    R.string.picking_task_oversized_header
                )
            )

            currentPackage.oversizedProducts.forEach { oversized ->
                fragmentFields.add(
                    HubBoxingFragmentField(
                        HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_OVERSIZED,
                        HubPickingOversizedFieldValue(
                            oversized, oversized != currentPackage.oversizedProducts.last()
                        ),
                        callbackSwipe = object : HubBoxingFragmentField.FieldSwipeClickCallback {
                            override fun onFieldDeleteClicked(adapterPosition: Int) {
                                createOversizedDeleteDialog(oversized, adapterPosition)
                            }

                            override fun onFieldEditClicked() {
                                // The edit dialog opens only if the order holds an item with the
                                // same productId; otherwise the click does nothing.
                                orderDetails.products.firstOrNull {
                                    it.product.productId == oversized.product.productId
                                }?.let { item ->
                                    createOversizedEditDialog(oversized, item)
                                }
                            }
                        },
                    )
                )
            }
        }

        fragmentFields.add(
            HubBoxingFragmentField(
                HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { orderOversizedClicked() },
                        R.string.picking_task_open_oversized
                    ),
                )
            )
        )

        // The interaction button is disabled again each time the field list is rebuilt.
        view.get()?.interactBtnEnable(false)

        return fragmentFields
    }

    fun orderOversizedClicked() {
        viewModel.onOversizedNoBarcodeClicked()
    }

    /**
     * The row at adapterPosition is removed at once, and the negative actual quantity is sent as
     * the delta. An oversized product with quantityActual 3 yields -3, clearing it. Nothing
     * happens if the view is gone.
     */
    private fun createOversizedDeleteDialog(
        oversized: OrderProductOversized,
        adapterPosition: Int
    ) {
        view.get()?.let {
            fragmentAdapter.removeAt(adapterPosition)
            viewModel.updateOversizedProduct(
                oversized.product,
                -oversized.quantityActual
            )
        }
    }

    /**
     * The lambda reads quantityToModify.quantity when the dialog calls it, so the delta reflects
     * any change the dialog made to that object. For example, an actual quantity of 3 changed to 5
     * sends +2, and changed to 1 sends -2.
     */
    private fun createOversizedEditDialog(
        oversized: OrderProductOversized,
        productItem: OrderProductItem
    ) {
        view.get()?.let {
            val quantityToModify = ItemQuantityModify(
                oversized.quantityActual
            )
            it.displayEditPickingDialog(
                productItem, quantityToModify, imageLoader, {
                    viewModel.updateOversizedProduct(
                        oversized.product,
                        quantityToModify.quantity - oversized.quantityActual
                    )
                }
            )
        }
    }
}
