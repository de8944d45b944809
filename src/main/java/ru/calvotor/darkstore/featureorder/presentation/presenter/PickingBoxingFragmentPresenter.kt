/*
 * Turns the view model's current package and order into the rows of the picking boxing list and
 * pushes them into the adapter each time the package is emitted. observeTask stores the view model
 * and registers the observers. Each observer reaches the view through the view field, so linkView
 * must have run before any observer fires. Row callbacks send label edits back to the view model,
 * tagged with the owner group the row belongs to. Oversized edit and delete actions adjust the
 * product quantity by a signed difference and hand the dialog work to the view.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.simpleName
import ru.calvotor.darkstore.coreui.holder.PickingBoxingChipViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingBoxingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingOversizedFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.FieldSwipeClickCallback
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.PickingBoxingHeaderValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_HEADER_PICKING
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_KITCHEN_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_PARTNER_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_BOXES_UNKNOWN_PARTNER_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_BTN
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingBoxingFragmentField.ViewType.VIEW_PICKING_OVERSIZED_HEADER
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingBoxingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel

/**
 * Presenter shared by the fragment, the adapter rows it builds and the picking view model; it has
 * no state of its own beyond the two late-bound references below.
 */
class PickingBoxingFragmentPresenter(
        val fragmentAdapter: PickingBoxingFragmentAdapter,
        val orderDataSource: OrderDataSource,
        val imageLoader: ImageLoader,
        val analytics: Analytics
) {

    /**
     * Assigned only in observeTask; hasOversized, orderOversizedClicked and every row callback
     * throw if they run before that.
     */
    lateinit var viewModel: PickingTaskViewModel

    /**
     * A weak reference does not keep the fragment from being collected. After unlinkView clears
     * it, view.get() returns null and every UI call guarded by it is skipped.
     */
    lateinit var view: WeakReference<PickingBoxingFragmentView>

    init {
        Log.d("init presenter")
    }

    /**
     * Builds the rows in a fixed order: boxing header, dark kitchen boxes, partners found in the
     * cache, partners missing from the cache, direct warehouse boxes, then oversized products and
     * their button. As a side effect it also toggles the view's interact button.
     */
    private fun createFragmentFields(
            currentPackage: PickingConsolidation, orderDetails: OrderDetails
    ): List<PickingBoxingFragmentField> {
        val fieldsList = mutableListOf<PickingBoxingFragmentField>()
        // Owners absent from the map produce an empty list, so the dark kitchen section is skipped
        // and the direct section gets an empty row.
        val directBoxes = currentPackage.getOwnerCategoriesBoxes()[OrderBoxOwner.DIRECT_WAREHOUSE] ?: emptyList()
        val darkKitchenBoxes = currentPackage.getOwnerCategoriesBoxes()[OrderBoxOwner.DARK_KITCHEN] ?: emptyList()

        // Holds one entry per partner box, so duplicates are expected. Boxes A(p1), B(p1) and
        // C(p2) give [p1, p1, p2], and the cache lookup below deduplicates them. Its emptiness
        // also feeds the direct boxes header.
        val partnerIds: MutableList<String> = orderDetails.boxesInfo
                .filter { it.owner == OrderBoxOwner.PARTNER && it.partnerId != null }
                .map { it.partnerId.toString() }
                .toMutableList()

        // mutableMapOf keeps insertion order, so named partner groups appear in the order of their
        // first box. A cached partner may still map to a null name.
        val cachedPartners = mutableMapOf<String, String?>()
        val toLoadPartnerIds = mutableListOf<String>()

        // Add boxing header
        fieldsList += PickingBoxingFragmentField(VIEW_HEADER_PICKING, R.string.picking_task_boxing_header)

        // Add dark kitchen boxes if needed
        if (darkKitchenBoxes.isNotEmpty()) {

            // Dark kitchen header, built with both flags set to true.
            fieldsList += PickingBoxingFragmentField(
                    VIEW_PICKING_BOXES_KITCHEN_HEADER,
                    PickingBoxingHeaderValue(true, true)
            )
            // Edits here replace the DARK_KITCHEN box list with the row's current labels. The
            // hasError value from the row is not passed on; false is sent instead.
            fieldsList += PickingBoxingFragmentField(
                    VIEW_PICKING_BOXES_KITCHEN,
                    darkKitchenBoxes,
                    fieldCallback = object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                        // Checks the whole package rather than this group, so a label already used
                        // in another group also counts as present.
                        override fun containsLabel(label: String): Boolean {
                            return currentPackage.containLabel(label)
                        }

                        override fun onLabelsFieldChanged(fieldValue: LinkedHashSet<String>, hasError: Boolean, index: Int) {
                            viewModel.updateCurrentPackageBoxes(OrderBoxOwner.DARK_KITCHEN, fieldValue.toList(), false, false, BoxesEnterType.MANUAL)
                        }

                        override fun onDoubleLabelInput() {
                            viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                        }

                        // Typed input that is not yet a label is ignored; only completed label
                        // sets are reported.
                        override fun onInputFieldChanged(input: String?) {}
                    }
            )
        }

        // Resolve partner names from cache
        partnerIds.distinct().forEach {
            // A cache miss only records the id under the unknown-partner group; no request is
            // started here.
            val cachedPartner = orderDataSource.getCachedPartner(it)
            if (cachedPartner == null) {
                toLoadPartnerIds += it
            } else {
                cachedPartners[it] = cachedPartner.name
            }
        }

        // Add boxes of partners with known names
        if (cachedPartners.isNotEmpty()) {
            // Each cached partner gets a header carrying its name, followed by a chip row of its
            // box numbers. With p1 owning boxes 11 and 12, the rows are header(p1 name) and chips
            // [11, 12].
            cachedPartners.forEach { (id, partnerName) ->

                val partnerBoxesInfoIds = orderDetails.boxesInfo.filter { it.partnerId == id }.map { it.number }

                fieldsList += PickingBoxingFragmentField(
                        VIEW_PICKING_BOXES_PARTNER_HEADER,
                        PickingBoxingHeaderValue(true, true, partnerName)
                )

                // Reuses the dark kitchen row type. Any change in this partner's row is reported
                // as the full PARTNER box list, made up of this row's labels only.
                fieldsList += PickingBoxingFragmentField(
                        VIEW_PICKING_BOXES_KITCHEN,
                        partnerBoxesInfoIds,
                        fieldCallback = object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                            override fun containsLabel(label: String): Boolean {
                                return currentPackage.containLabel(label)
                            }

                            override fun onDoubleLabelInput() {
                                viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                            }

                            override fun onLabelsFieldChanged(fieldValue: LinkedHashSet<String>, hasError: Boolean, index: Int) {
                                viewModel.updateCurrentPackageBoxes(OrderBoxOwner.PARTNER, fieldValue.toList(), false, false, BoxesEnterType.MANUAL)
                            }

                            override fun onInputFieldChanged(input: String?) {}
                        })
            }
        }

        // Add boxes of partners missing from the cache under a common header
        if (toLoadPartnerIds.isNotEmpty()) {
            // All uncached partners share a single header with no name.
            fieldsList += PickingBoxingFragmentField(
                    VIEW_PICKING_BOXES_UNKNOWN_PARTNER_HEADER,
                    PickingBoxingHeaderValue(true, true)
            )

            // Concatenates box numbers partner by partner. For uncached p2 → [21] and p3 → [31,
            // 32], the result is [21, 31, 32].
            val toLoadPartnerBoxesInfoIds = toLoadPartnerIds.flatMap { id ->
                orderDetails.boxesInfo.filter { it.partnerId == id }.map { it.number }
            }

            fieldsList += PickingBoxingFragmentField(
                    VIEW_PICKING_BOXES_KITCHEN,
                    toLoadPartnerBoxesInfoIds,
                    fieldCallback = object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                        override fun containsLabel(label: String): Boolean {
                            return currentPackage.containLabel(label)
                        }

                        override fun onDoubleLabelInput() {
                            viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                        }

                        override fun onLabelsFieldChanged(fieldValue: LinkedHashSet<String>, hasError: Boolean, index: Int) {
                            viewModel.updateCurrentPackageBoxes(OrderBoxOwner.PARTNER, fieldValue.toList(), false, false, BoxesEnterType.MANUAL)
                        }

                        override fun onInputFieldChanged(input: String?) {}
                    }
            )
        }

        // The first flag tells whether direct boxes exist; the second tells whether the order has
        // any partner box at all, whether cached or not.
        fieldsList += PickingBoxingFragmentField(
                VIEW_PICKING_BOXES_HEADER,
                PickingBoxingHeaderValue(directBoxes.isNotEmpty(), partnerIds.isNotEmpty())
        )

        // Add boxes
        fieldsList += PickingBoxingFragmentField(
                VIEW_PICKING_BOXES, directBoxes,
                fieldCallback = object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                    override fun containsLabel(label: String): Boolean {
                        return currentPackage.containLabel(label)
                    }

                    override fun onDoubleLabelInput() {
                        viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                    }

                    override fun onLabelsFieldChanged(fieldValue: LinkedHashSet<String>, hasError: Boolean, index: Int) {
                        // Unlike the other groups, the direct row forwards its own hasError flag
                        // to the view model.
                        viewModel.updateCurrentPackageBoxes(OrderBoxOwner.DIRECT_WAREHOUSE, fieldValue.toList(),
                                hasError, false, BoxesEnterType.MANUAL)
                    }

                    override fun onInputFieldChanged(input: String?) {}
                }
        )

        // The second argument of each oversized value is false only for items equal to the last
        // one, so [a, b, c] gives true, true, false. Because equality is used, an item equal to
        // the last also gets false.
        if (currentPackage.oversizedProducts.isNotEmpty()) {
            // Add oversized header
            fieldsList += PickingBoxingFragmentField(VIEW_PICKING_OVERSIZED_HEADER, R.string.picking_task_oversized_header)

            // Add oversized fields
            currentPackage.oversizedProducts.forEach { oversized ->
                fieldsList += PickingBoxingFragmentField(
                        VIEW_PICKING_OVERSIZED,
                        PickingOversizedFieldValue(oversized, oversized != currentPackage.oversizedProducts.last()),
                        fieldCallback = object : FieldSwipeClickCallback {
                            // Finds the order line with the same product id. If none is found, the
                            // tap does nothing.
                            override fun onFieldEditClicked() {
                                orderDetails.products.firstOrNull {
                                    it.product.productId == oversized.product.productId
                                }?.also { item ->
                                    createOversizedEditDialog(orderDetails, oversized, item)
                                }
                            }

                            // The position is the adapter position at the time of the swipe; it is
                            // used to remove that exact row.
                            override fun onFieldDeleteClicked(currentAdapterPosition: Int) {
                                createOversizedDeleteDialog(orderDetails, oversized, currentAdapterPosition)
                            }
                        })
            }

            // add oversized btn
            fieldsList += PickingBoxingFragmentField(
                    VIEW_PICKING_OVERSIZED_BTN,
                    listOf(InteractBtn({ orderOversizedClicked() }, R.string.picking_task_open_oversized))
            )
        }


        // Interaction button is enabled only when there are no oversized products
        view.get()?.interactBtnEnable(currentPackage.oversizedProducts.isEmpty())
        return fieldsList
    }

    /**
     * Runs only while a view is linked. It removes the row at once, lowers the product by its
     * whole actual quantity (3 becomes a change of −3), then lets the view report the removal.
     */
    private fun createOversizedDeleteDialog(orderDetails: OrderDetails,
                                            oversized: OrderProductOversized, position: Int) {
        view.get()?.also { view ->
            fragmentAdapter.removeAt(position)
            viewModel.updateOversizedProduct(oversized.product, -oversized.quantityActual)
            view.onPickingRemove(oversized, orderDetails)
        }
    }

    /**
     * The quantity holder starts at the current actual quantity. When the view calls the lambda,
     * the change sent is the holder's quantity minus the original, so going from 2 to 5 sends +3
     * and going to 2 sends 0.
     */
    private fun createOversizedEditDialog(orderDetails: OrderDetails, oversizedProducts: OrderProductOversized,
                                          item: OrderProductItem) {
        view.get()?.also { view ->
            val itemQuantityModify = ItemQuantityModify(oversizedProducts.quantityActual)
            view.onPickingEdit(orderDetails, item, itemQuantityModify, imageLoader) {
                viewModel.updateOversizedProduct(oversizedProducts.product, itemQuantityModify.quantity - oversizedProducts.quantityActual)
            }
        }
    }

    /**
     * Returns false when no package has been emitted yet.
     */
    fun hasOversized(): Boolean {
        return viewModel.currentPackage.value?.oversizedProducts?.isNotEmpty() == true
    }

    /**
     * Must run before observeTask's observers fire, because the lateinit view is read inside them.
     */
    fun linkView(fragmentView: PickingBoxingFragmentView) {
        Log.d("view: ${fragmentView.simpleName}")
        view = WeakReference(fragmentView)
    }


    /**
     * Registers both observers against the given lifecycle, so they stop with it. Calling this
     * again adds another pair of observers.
     */
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = pickingViewModel

        // While progress shows, adapter clicks are disabled. If the view is gone, neither the
        // progress state nor clickability changes.
        pickingViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            view.get()?.also { view ->
                fragmentAdapter.clickable = !it

                if (it) {
                    view.showProgress()
                } else {
                    view.hideProgress()
                }
            }
        }

        // A package emitted before any current order exists is dropped; it is not rebuilt when the
        // order arrives later.
        pickingViewModel.currentPackage.observe(lifecycleOwner) { currentPackage ->
            Log.dr("CurrentPackage observed")
            val order = pickingViewModel.currentOrder.value ?: return@observe
            val oldOrdersList = createFragmentFields(currentPackage, order)
            // Despite the name, the list holds the freshly built rows. A silent replace happens
            // only when the package asks for no notification and the row count is unchanged: 8
            // rows to 8 rows is silent, while 8 to 9 always does a full replace.
            if (!currentPackage.notify && oldOrdersList.size == fragmentAdapter.itemCount) {
                fragmentAdapter.replaceNoNotify(oldOrdersList)
            } else {
                fragmentAdapter.replace(oldOrdersList)
            }
            // Runs after every rebuild, so the apply button reflects the package just rendered.
            pickingViewModel.updateApplyButtonState()
        }
    }

    /**
     * Invoked by the oversized button row built in createFragmentFields.
     */
    fun orderOversizedClicked() {
        viewModel.onOversizedNoBarcodeClicked()
    }

    /**
     * Clears the reference but leaves the lateinit assigned, so later view.get() calls safely
     * return null.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.simpleName}")
        view.clear()
    }
}
