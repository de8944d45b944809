/*
 * Drives the goods-record screen for one product of a supply task. observeTask watches the view
 * model's progress flag and task, picks the record whose product id matches, and rebuilds the
 * adapter's rows: title, ordered quantity, an optional shortage row, a date row and a quantity row
 * per part, an action-button row and a hint. It also works out the accept button's value, enabled
 * state and error text from part dates, task feature flags and the quantities the user has typed,
 * which the adapter keeps in handleProgressQuantity keyed by part index. linkView must run before
 * observeTask, because the observers read the lateinit view reference. observeTask must also run
 * before the click handlers, because it is what assigns viewModel.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.coreui.holder.GoodsPartDatesViewHolder
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.GoodsWeightRecordFragmentResultState
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.presentation.SUPPLY_RECORD_MAX_QUANTITY_UNIT
import app.obvorio.featuresupply.presentation.toBigDecimal
import app.obvorio.featuresupply.presentation.toCeiling
import app.obvorio.featuresupply.presentation.adapter.GoodsRecordFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.ProductRecordFragmentField
import app.obvorio.featuresupply.presentation.holder.GoodsPartQuantityViewHolder
import app.obvorio.featuresupply.presentation.interfaces.SupplyGoodsRecordFragmentView
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

/**
 * The injected adapter both shows the rows and holds the in-progress quantity and weight maps that
 * the presenter reads, edits and passes to every view-model action.
 */
class SupplyGoodsRecordFragmentPresenter @Inject constructor(
    val fragmentAdapter: GoodsRecordFragmentAdapter
){
    /**
     * Assigned only in observeTask, so calling onAcceptedClicked, updatePartState or
     * onClearGoodsRecordOpenedState before it throws an uninitialized-property error.
     */
    lateinit var viewModel: SupplyTaskViewModel
    /**
     * Holds the record matched by the latest task emission. It is null when that emission has no
     * product with the id, and then the accept and part-state actions do nothing.
     */
    var productRecord: ProductRecord? = null
    private var acceptedEnabled = false
    /**
     * A weak reference, so the presenter does not keep the fragment view alive. Every use goes
     * through get() and is skipped once the view is gone or cleared.
     */
    lateinit var view: WeakReference<SupplyGoodsRecordFragmentView>

    fun linkView(fragmentView: SupplyGoodsRecordFragmentView) {
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        // Only the referent is cleared while the property stays initialized, so later LiveData
        // emissions turn into no-ops instead of failing.
        view.clear()
    }

    fun observeTask(
        supplyViewModel: SupplyTaskViewModel,
        productId: String,
        lifecycleOwner: LifecycleOwner
    ) {
        this@SupplyGoodsRecordFragmentPresenter.viewModel = supplyViewModel
        // Registers the product as the opened record before observing;
        // onClearGoodsRecordOpenedState undoes this through goodsRecordOpened.clear().
        supplyViewModel.goodsRecordOpened.setProduct(productId)
        viewModel.progressVisibility.observe(lifecycleOwner){
                visible ->
            if (visible) view.get()?.showProgress() else view.get()?.hideProgress()
        }
        viewModel.supplyTask.observe(lifecycleOwner){
                task ->
            val record = task.products.firstOrNull { it.productInfo.productId == productId }
            productRecord = record
            record?.let {
                view.get()?.let { view ->
                    view.displayGoodsImage(record.productInfo.photo)
                    // Typed quantities for parts that no longer exist are dropped first, so the
                    // button checks below do not count stale part indexes.
                    removeFromHandleProgressQuantityDeletedParts(record)

                    // A product counts as completed when the accepted quantity is positive and
                    // numerically equal to the actual quantity. compareTo ignores scale, so 5 and
                    // 5.00 match. In that case the button shows the accepted value, rounded by
                    // toCeiling, and is disabled.
                    val completedProductValue = if (record.acceptedQuantity > BigDecimal.ZERO
                        && record.acceptedQuantity.compareTo(record.getActualQuantity()) == 0){
                        acceptedEnabled = false
                        view.setCompletedButton(
                            record.acceptedQuantity.toCeiling(),
                            record.productInfo.unitCode,
                            false
                        )
                        true
                    }else {
                        false
                    }

                    // Only unfinished records get a live accept button, and the check used depends
                    // on the unit: weight rules for kilograms, piece rules for everything else.
                    if (!completedProductValue){
                        if (record.productInfo.unitCode == QuantityUnit.KILOGRAM){
                            updateAcceptedButtonKilogram(record, task)
                        }else{
                            updateAcceptedButtonPiece(record, task)
                        }
                    }

                    record.productInfo.name?.let {
                        view.setToolbarText(it)
                    }
                }

                /**
                 * Rows are rebuilt even when the view reference is empty, because the adapter does
                 * not depend on it.
                 */
                val fragmentField = createFragmentField(record, task)
                fragmentAdapter.replace(fragmentField)
            }
        }
    }

    fun onAcceptedClicked() {
        productRecord?.let {
            viewModel.onAcceptGoodsRecordClicked(
                it,
                fragmentAdapter.handleProgressQuantity,
                fragmentAdapter.handleProgressWeights
            )
        }
    }

    fun updatePartState() {
        productRecord?.let {
            viewModel.updateGoodsPartQuantity(
                it,
                fragmentAdapter.handleProgressQuantity,
                fragmentAdapter.handleProgressWeights
            )
        }
    }

    fun onClearGoodsRecordOpenedState() {
        viewModel.goodsRecordOpened.clear()
    }

    /**
     * The order of rows is fixed: title, ordered quantity, optional shortage, two rows per part,
     * buttons, then the hint.
     */
    private fun createFragmentField(
        productRecord: ProductRecord,
        task: SupplyTask
    ): List<ProductRecordFragmentField> {
        val fragmentField = arrayListOf<ProductRecordFragmentField>()

        fragmentField.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_TITLE,
                productRecord.productInfo
            )
        )

        fragmentField.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_QUANTITY_ORDERED,
                productRecord
            )
        )

        // The shortage row needs the defect feature and either a partial acceptance or some
        // defected quantity. Because && binds tighter than ||, ordered 10 with accepted 7 shows
        // the row, and accepted 0 with no defects does not.
        if (task.features?.defect == true
            && (productRecord.acceptedQuantity > BigDecimal.ZERO && productRecord.orderedQuantity > productRecord.acceptedQuantity
            || productRecord.withDefectedQuantity > BigDecimal.ZERO)
        ) {
            fragmentField.add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_SHORTAGE,
                    productRecord
                )
            )
        }

        // For each part, its date row is added before its quantity row. The callbacks capture the
        // part as `it` and use its partIndex, never the adapter position.
        productRecord.parts.forEach {
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_DATE,
                GoodsRecordFragmentAdapter.GoodsRecordPartPayload(
                    part = it,
                    parentProduct = productRecord,
                    from = task.fromDistributionCenter,
                    title = task.features,
                    isPartAvailableForWeights = false
                ),
                itemCallback = object : GoodsPartDatesViewHolder.PartItemViewCallback {
                    override fun onDeleteItemClicked(adapterPosition: Int) {
                        // The view model gets the part index plus the current typed maps, so
                        // unsaved entries for other parts go along with the delete.
                        viewModel.onDeleteGoodsPartClicked(
                            productRecord,
                            it.partIndex,
                            fragmentAdapter.handleProgressQuantity,
                            fragmentAdapter.handleProgressWeights
                        )
                    }

                    override fun onPartDatePicked(
                        prodDate: Date,
                        beforeDate: Date,
                        isUnlockAction: Boolean
                    ) {
                        // Sends both picked dates for this part, together with the in-progress
                        // maps, to the view model.
                        viewModel.updateGoodsPartDate(
                            productRecord,
                            it.partIndex,
                            fragmentAdapter.handleProgressQuantity,
                            fragmentAdapter.handleProgressWeights,
                            prodDate,
                            beforeDate
                        )
                    }

                    override fun onUnlockAction() {
                        viewModel.postSnackbarState(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.SUPPLY_UNLOCK_DATE))
                    }
                }).let {
                fragmentField.add(it)
            }

            // This part's quantity row allows weight entry only when selectedWeightPart holds this
            // product and part index pair.
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_QUANTITY,
                GoodsRecordFragmentAdapter.GoodsRecordPartPayload(
                    part = it,
                    parentProduct = productRecord,
                    from = task.fromDistributionCenter,
                    title = task.features,
                    isPartAvailableForWeights = viewModel.selectedWeightPart.hasSelectedPart(
                        productRecord.productInfo.productId,
                        it.partIndex
                    )
                ),
                itemCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                    override fun onQuantityChanged(
                        value: String?,
                        adapterPosition: Int
                    ) {
                        // A null or empty input becomes zero. Any other text goes through
                        // toBigDecimal and then toCeiling, and if toBigDecimal yields null the
                        // outer elvis also gives zero.
                        val quantityValue = value?.let { if (it.isNotEmpty()) it.toBigDecimal()?.toCeiling() else BigDecimal.ZERO } ?: BigDecimal.ZERO

                        val quantityUnit = productRecord.productInfo.unitCode
                        // The typed value replaces any earlier entry for this part. The button is
                        // then recomputed locally without a round trip through the view model.
                        fragmentAdapter.handleProgressQuantity[it.partIndex] = quantityValue
                        when(quantityUnit) {
                            QuantityUnit.KILOGRAM -> updateAcceptedButtonKilogram(productRecord, task)
                            else -> updateAcceptedButtonPiece(productRecord, task)
                        }
                        // Every row is notified with a payload string, so holders can do a partial
                        // bind rather than a full rebind while the user is typing.
                        fragmentAdapter.notifyItemRangeChanged(0, fragmentAdapter.itemCount, "PAYLOAD_UPDATE_ONLY_ERRORS")
                    }

                    override fun onDeleteWeightItem(items: List<BigDecimal>) {
                        // Passes the part and its remaining weight list to the view model to
                        // update the record's weights.
                        viewModel.updateWeightProductRecord(productRecord, it, items)
                    }

                    override fun onSelectedPartWeight() {
                        // After the selection is stored, the whole list is rebuilt so that this
                        // part's quantity row is recreated with weight entry allowed.
                        viewModel.selectedWeightPart.addSelectedPart(productRecord.productInfo.productId, it.partIndex)
                        fragmentAdapter.replace(createFragmentField(productRecord, task))
                    }
                }).let {
                fragmentField.add(it)
            }
        }

        // The action-button row goes after all part rows and before the closing hint.
        updateAddAndCancelSupplyHiveBtn(fragmentField, productRecord, task)

        fragmentField.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT,
                null
            )
        )

        return fragmentField
    }

    /**
     * The weight check starts from whether every part has a non-zero weight. Missing dates,
     * expired or early parts, and an excess-weight violation can each switch it off. The displayed
     * value is actualWeight, not the typed quantities.
     */
    private fun updateAcceptedButtonKilogram(productRecord: ProductRecord, task: SupplyTask){
        // Weight records always report the part field error when the button is disabled
        val errorMessage = R.string.supply_snackbar_product_part_field_error
        val actualValue = productRecord.actualWeight
        var enabled = productRecord.checkNotZeroQuantityWeightInPart()

        // The elvis chain looks for a missing best-before date only when no part lacks its
        // production date; either case disables the button.
        productRecord.parts.firstOrNull { it.productionDate == null }?.let {
            enabled = false
        } ?: productRecord.parts.firstOrNull { it.bestBeforeDate == null }?.let {
            enabled = false
        }

        productRecord.parts.firstOrNull { it.isExpired() || it.isEarly() }?.let {
            enabled = false
        }

        // Without task features, the excess checks are skipped entirely.
        task.features?.let { features ->
            when (productRecord.productInfo.unitCode) {
                QuantityUnit.KILOGRAM -> if (!features.excess && !productRecord.isExcessWeightValid()) {
                    enabled = false
                }

                else -> if (!features.excess && productRecord.getActualQuantity(
                        fragmentAdapter.handleProgressQuantity
                    ) > BigDecimal.ZERO && !productRecord.isActualValid(
                        fragmentAdapter.handleProgressQuantity
                    )
                ) {
                    enabled = false
                }
            }
        }

        view.get()?.setAcceptedButton(
            value = actualValue,
            quantityUnit = productRecord.productInfo.unitCode,
            enabled = enabled,
            errorMessage = errorMessage
        )
    }

    /**
     * Each check below can only disable the button, and later checks overwrite errorMessage. The
     * message shown therefore comes from the last failing check. For example, a typed zero
     * together with an expired part ends with the part-field error.
     */
    private fun updateAcceptedButtonPiece(productRecord: ProductRecord, task: SupplyTask) {
        var errorMessage: Int? = null
        // The total is the record's actual quantity with typed values taken into account, so a
        // total of zero disables the button with the missing-products message.
        var enabled = productRecord.getActualQuantity(
            fragmentAdapter.handleProgressQuantity
        ).compareTo(BigDecimal.ZERO) != 0

        if (productRecord.getActualQuantity(
                fragmentAdapter.handleProgressQuantity
            ).compareTo(BigDecimal.ZERO) == 0
        ) {
            errorMessage = R.string.supply_snackbar_products_missing
            enabled = false
        }

        // A zero typed for any single part disables the button even when the total is positive.
        // For example, part 1 typed as 5 and part 2 typed as 0 gives a total of 5 but still
        // disables it.
        if (fragmentAdapter.handleProgressQuantity.containsValue(BigDecimal.ZERO)) {
            errorMessage = R.string.supply_snackbar_products_missing
            enabled = false
        }

        if (!productRecord.checkNotZeroQuantityInPart(
                fragmentAdapter.handleProgressQuantity
            )
        ) {
            errorMessage = R.string.supply_snackbar_product_part_field_error
            enabled = false
        }

        // A part whose stored quantity is zero and which has no typed entry also disables the
        // button, but leaves the error message as it was.
        productRecord.parts.forEach {
            if (it.inProgressQuantity == BigDecimal.ZERO
                && !fragmentAdapter.handleProgressQuantity.containsKey(it.partIndex)
            ) {
                enabled = false
            }
        }

        productRecord.parts.firstOrNull { it.isExpired() || it.isEarly() }?.let {
            errorMessage = R.string.supply_snackbar_product_part_field_error
            enabled = false
        }

        productRecord.parts.firstOrNull { it.productionDate == null }?.let {
            errorMessage = R.string.supply_snackbar_product_part_field_error
            enabled = false
        } ?: productRecord.parts.firstOrNull { it.bestBeforeDate == null }?.let {
            errorMessage = R.string.supply_snackbar_product_part_field_error
            enabled = false
        }

        // The limit falls back to SUPPLY_RECORD_MAX_QUANTITY_UNIT when the task has no features or
        // no configured maximum.
        val maxAllowedPieceQuantity =
            task.features?.maxAllowedPieceQuantity
                ?: SUPPLY_RECORD_MAX_QUANTITY_UNIT

        // Typed quantities take precedence over the part's stored in-progress quantity
        productRecord.parts.forEach {
            // For each part, the typed value is checked against the limit when one exists, and the
            // stored in-progress quantity otherwise.
            if (fragmentAdapter.handleProgressQuantity.containsKey(it.partIndex)) {
                if (fragmentAdapter.handleProgressQuantity[it.partIndex]!! > maxAllowedPieceQuantity) {
                    enabled = false
                }
            } else {
                if (it.inProgressQuantity > maxAllowedPieceQuantity) {
                    enabled = false
                }
            }
        }

        // When excess is not allowed, the actual quantity, including typed values, must pass
        // isActualValid.
        task.features?.let { features ->
            if (!features.excess && !productRecord.isActualValid(
                    fragmentAdapter.handleProgressQuantity
                )
            ) {
                errorMessage = R.string.supply_snackbar_product_part_field_error
                enabled = false
            }
        }

        acceptedEnabled = enabled

        // The button shows the rounded-up total including typed quantities, even while the button
        // is disabled.
        view.get()?.setAcceptedButton(
            value = productRecord.getActualQuantity(fragmentAdapter.handleProgressQuantity).toCeiling(),
            quantityUnit = productRecord.productInfo.unitCode,
            enabled = enabled,
            errorMessage = errorMessage
        )
    }

    /**
     * The add-part button appears when the task has no features or the part feature is on, and the
     * add-without-barcode button only for kilogram products. The cancel button uses the same
     * completed test as observeTask. The row is always added, even when no button qualifies.
     */
    private fun updateAddAndCancelSupplyHiveBtn(
        fragmentList: ArrayList<ProductRecordFragmentField>,
        productRecord: ProductRecord,
        task: SupplyTask
    ){
        val interactBtnList = mutableListOf<HiveInteractButtonView.InteractBtn>()

        if (task.features == null || task.features?.part == true) {
            interactBtnList.add(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        viewModel.onCreateGoodsPart(
                            productRecord,
                            fragmentAdapter.handleProgressQuantity,
                            fragmentAdapter.handleProgressWeights
                        )
                    },
                    text = R.string.supply_button_goods_part
                )
            )
        }

        if (productRecord.productInfo.unitCode == QuantityUnit.KILOGRAM){
            interactBtnList.add(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        viewModel.onClickAddProductWithoutBarcode(productRecord, GoodsWeightRecordFragmentResultState.ADD_TO_RECORD)
                    },
                    text = R.string.supply_button_goods_add_product_without_barcode
                )
            )
        }

        if (productRecord.acceptedQuantity > BigDecimal.ZERO
            && productRecord.acceptedQuantity.compareTo(productRecord.getActualQuantity()) == 0
        ) {
            interactBtnList.add(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        viewModel.onPostSupplyCancelRecord(productRecord.productInfo.productId)
                    },
                    text = R.string.supply_button_cancel_supply
                )
            )
        }

        fragmentList.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
                interactBtnList
            )
        )
    }

    // Drops typed quantities of parts that no longer exist in the record
    fun removeFromHandleProgressQuantityDeletedParts(productRecord: ProductRecord){
        // An entry counts as deleted when no part in the record has its key as partIndex.
        val isDeleted = { entry: Map.Entry<Int, BigDecimal> ->
            val thisEntryPart = productRecord.parts.find { it.partIndex == entry.key }
            thisEntryPart == null
        }

        // filter builds a separate list first, so removing keys from the map does not change the
        // collection being iterated.
        fragmentAdapter.handleProgressQuantity.asIterable().filter(isDeleted).forEach { entry ->
            fragmentAdapter.handleProgressQuantity.remove(entry.key)
        }
    }
}
