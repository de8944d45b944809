/*
 * Turns the picking view model's current package into the rows shown by the boxing screen's
 * adapter, and sends row callbacks back to the view model. The fragment calls linkView, then
 * observeTask, which stores the view model and subscribes to progress and package changes. Each
 * package emission rebuilds every row from the consolidation and the current order, then picks a
 * notifying or silent adapter replace. Label edits and oversized deletes or edits become view
 * model updates.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.holder.PickingBoxingChipViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.hub_picking.PickingConsolidation
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.PickingBoxingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.PickingOversizedFieldValue
import app.obvorio.featureorder.presentation.adapter.item.PickingBoxingFragmentField
import app.obvorio.featureorder.presentation.interfaces.PickingBoxingFragmentView
import app.obvorio.featureorder.presentation.model.BoxesEnterType
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class PickingBoxingFragmentPresenter @Inject constructor(
    val fragmentAdapter: PickingBoxingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {

    init {
        Log.d("init presenter")
    }

    /**
     * The view is held weakly, so after unlinkView or collection get() returns null and every view
     * call here is skipped; reading it before linkView throws.
     */
    lateinit var view: WeakReference<PickingBoxingFragmentView>

    /**
     * Set only in observeTask; hasOversized or any row callback used before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PickingTaskViewModel

    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        viewModel = pickingViewModel

        pickingViewModel.progressVisibility.observe(lifecycleOwner) { isVisible ->
            Log.dr("Update progress: $isVisible")
            view.get()?.run {
                // Adapter clicks are disabled while progress is visible and re-enabled when it
                // hides.
                fragmentAdapter.setClickable(!isVisible)
                if (isVisible) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }

        pickingViewModel.currentPackage.observe(lifecycleOwner) { consolidation ->
            Log.dr("CurrentPackage observed")
            // If the order has no value yet, the emission is dropped and the rows stay as they
            // were.
            pickingViewModel.currentOrder.value?.let { details ->
                val fields = createFragmentFields(consolidation, details)
                // A full notifying replace runs when the consolidation asks for it or the row
                // count changed, for example when the oversized block adds a header, rows and a
                // button. Otherwise the same number of rows is swapped in without notifying.
                if (consolidation.notify || fields.size != fragmentAdapter.itemCount) {
                    fragmentAdapter.replace(fields)
                } else {
                    fragmentAdapter.replaceNoNotify(fields)
                }
                // The apply button state is recomputed after every rebuild.
                pickingViewModel.updateApplyButtonState()
            }
        }
    }

    /**
     * Row order is: screen header, optional partner header and chips, direct header and chips
     * (always present), optional oversized header, rows and button. With no partner boxes and one
     * oversized product that gives 6 rows.
     */
    private fun createFragmentFields(
        currentPackage: PickingConsolidation,
        orderDetails: OrderDetails,
    ): List<PickingBoxingFragmentField> {
        val fields = mutableListOf<PickingBoxingFragmentField>()
        // A missing owner key yields an empty list, so the direct chip field still appears with no
        // labels.
        val directBoxes = currentPackage.ownerCategoriesBoxes[OrderBoxOwner.DIRECT_WAREHOUSE].orEmpty()
        val partnerBoxes = currentPackage.ownerCategoriesBoxes[OrderBoxOwner.PARTNER].orEmpty()

        fields.add(
            PickingBoxingFragmentField(
                PickingBoxingFragmentField.ViewType.VIEW_HEADER_PICKING,
                R.string.picking_task_boxing_header
            )
        )

        // The partner block is added only when partner boxes exist, and its header is always
        // marked as the first block.
        if (partnerBoxes.isNotEmpty()) {
            fields.add(
                PickingBoxingFragmentField(
                    PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN_HEADER,
                    PickingBoxingFragmentField.PickingBoxingHeaderValue(
                        isFirstBlock = true,
                        isSecondBlock = false
                    )
                )
            )
            fields.add(
                PickingBoxingFragmentField(
                    fieldViewType = PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN,
                    fieldValue = partnerBoxes,
                    fieldCallback = object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                        // The duplicate check asks the whole package, so a label already held by
                        // either owner counts as present.
                        override fun containsLabel(label: String): Boolean =
                            currentPackage.containLabel(label)

                        override fun onDoubleLabelInput() {
                            viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                        }

                        override fun onLabelsFieldChanged(
                            fieldValue: LinkedHashSet<String>,
                            isRemoveAction: Boolean,
                            removedLabelIndex: Int,
                        ) {
                            // The full current label set is sent as the new partner list, not just
                            // the change; removedLabelIndex is not used.
                            viewModel.updateCurrentPackageBoxes(
                                OrderBoxOwner.PARTNER,
                                fieldValue.toList(),
                                isRemoveAction,
                                false,
                                BoxesEnterType.MANUAL,
                            )
                        }

                        override fun onInputFieldChanged(fieldValue: String?) {}
                    })
            )
        }
        // direct warehouse box field
        fields.add(
            PickingBoxingFragmentField(
                PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER,
                PickingBoxingFragmentField.PickingBoxingHeaderValue(
                    isFirstBlock = directBoxes.isNotEmpty(),
                    isSecondBlock = partnerBoxes.isNotEmpty()
                )
            )
        )
        // The header added just above is the first block only when direct boxes exist, and the
        // second block when partner boxes exist. The chip field itself is added even when empty,
        // so boxes can be entered.
        fields.add(
            PickingBoxingFragmentField(
                fieldViewType = PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES,
                fieldValue = directBoxes,
                fieldCallback = object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                    override fun containsLabel(label: String): Boolean =
                        currentPackage.containLabel(label)

                    override fun onDoubleLabelInput() {
                        viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                    }

                    override fun onLabelsFieldChanged(
                        fieldValue: LinkedHashSet<String>,
                        isRemoveAction: Boolean,
                        removedLabelIndex: Int,
                    ) {
                        viewModel.updateCurrentPackageBoxes(
                            OrderBoxOwner.DIRECT_WAREHOUSE,
                            fieldValue.toList(),
                            isRemoveAction,
                            false,
                            BoxesEnterType.MANUAL
                        )
                    }

                    override fun onInputFieldChanged(fieldValue: String?) {}
                })
        )

        // The oversized section, including its order button, appears only when the package holds
        // oversized products.
        if (currentPackage.oversizedProducts.isNotEmpty()) {
            fields.add(
                PickingBoxingFragmentField(
                    PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_HEADER,
                    R.string.picking_task_oversized_header
                )
            )

            // The flag is true for every item not equal to the last one, so with items A, B, C
            // only C gets false; any item comparing equal to the last also gets false.
            currentPackage.oversizedProducts.forEach { oversized ->
                fields.add(
                    PickingBoxingFragmentField(
                        PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED,
                        PickingOversizedFieldValue(
                            oversized,
                            oversized != currentPackage.oversizedProducts.last()
                        ),
                        fieldCallback = object : PickingBoxingFragmentField.FieldSwipeClickCallback {
                            override fun onFieldDeleteClicked(adapterPosition: Int) {
                                createOversizedDeleteDialog(oversized, adapterPosition)
                            }

                            override fun onFieldEditClicked() {
                                // The product is matched by productId against the order details;
                                // if none matches, the edit click does nothing.
                                val product =
                                    orderDetails.products.find { it.product.productId == oversized.product.productId }
                                        ?: return
                                createOversizedEditDialog(oversized, product)
                            }
                        }
                    )
                )
            }

            fields.add(
                PickingBoxingFragmentField(
                    PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_BTN,
                    fieldValue = listOf(
                        HiveInteractButtonView.InteractBtn(
                            { orderOversizedClicked() },
                            R.string.picking_task_open_oversized
                        )
                    )
                )
            )
        }
        // Runs as a side effect of every rebuild: the interact button is enabled only while there
        // are no oversized products.
        view.get()?.interactBtnEnable(currentPackage.oversizedProducts.isEmpty())
        return fields
    }

    /**
     * No dialog is shown. If a view is linked, the row is removed from the adapter at once and the
     * product's quantity is reduced by its full actual amount, e.g. quantityActual 3 sends -3.
     */
    private fun createOversizedDeleteDialog(oversized: OrderProductOversized, adapterPosition: Int) {
        view.get() ?: return
        // The local removal uses the position reported by the swiped row.
        fragmentAdapter.removeAt(adapterPosition)
        viewModel.updateOversizedProduct(
            oversized.product,
            -oversized.quantityActual
        )
    }

    private fun createOversizedEditDialog(
        oversized: OrderProductOversized,
        productItem: OrderProductItem,
    ) {
        val fragmentView = view.get() ?: return

        // The dialog edits this holder in place, and the confirm callback reads it back to work
        // out the change.
        val quantityModify = ItemQuantityModify(oversized.quantityActual)

        fragmentView.displayEditPickingDialog(
            productItem,
            quantityModify,
            imageLoader
        ) {
            // Only the difference is sent: actual 2 edited to 5 sends +3, edited to 1 sends -1.
            viewModel.updateOversizedProduct(
                oversized.product,
                quantityModify.quantity - oversized.quantityActual
            )
        }
    }

    fun linkView(fragmentView: PickingBoxingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // A fresh WeakReference replaces any earlier one, so the presenter can be linked again
        // after unlinkView.
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        val fragmentView = view.get()
        Log.d("view: ${fragmentView?.getSimpleName()}")
        // Clearing keeps the lateinit property set, so later view calls see null instead of
        // throwing.
        view.clear()
    }

    fun hasOversized(): Boolean {
        // A package with no value counts as having no oversized products.
        return !viewModel.currentPackage.value?.oversizedProducts.isNullOrEmpty()
    }

    fun orderOversizedClicked() {
        // Also used by the oversized button row built in createFragmentFields.
        viewModel.onOversizedNoBarcodeClicked()
    }
}
