/*
 * Drives the screen for one product inside a supply task: it watches the task and progress
 * LiveData, finds or builds the matching ProductRecord, works out whether the accept button is
 * enabled, and rebuilds the adapter's row list. The adapter passed in owns the hand-entered
 * per-part quantity and weight maps keyed by part index. Row callbacks write into those maps or
 * forward them to the view model, which later emits a new task and triggers a rebuild. linkView
 * must run before observeTask, and observeTask before any other call, because both view and
 * viewModel are lateinit and reading them earlier throws.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Date
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.containsDuplicatedParts
import ru.calvotor.darkstore.featuresupply.legacy.presentation.SUPPLY_RECORD_MAX_QUANTITY_UNIT
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toBigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toCeiling
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.GoodsRecordFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductRecordFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyGoodsRecordFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

/**
 * Keeps no row list of its own. Every rebuild replaces the adapter's content wholesale, so the
 * per-part maps inside the adapter are the only edit state that survives between task emissions.
 */
class SupplyGoodsRecordFragmentPresenter(val fragmentAdapter: GoodsRecordFragmentAdapter) {
    /**
     * Set from the piece-product validation result, and forced false when the record is already
     * fully accepted. The kilogram path never touches it.
     */
    private var acceptedEnabled = false
    /**
     * Held weakly so the presenter does not keep the fragment alive. Every use goes through get(),
     * and view work is simply skipped once the reference is cleared.
     */
    lateinit var view: WeakReference<SupplyGoodsRecordFragmentView>
    lateinit var viewModel: SupplyTaskViewModel

    /**
     * Refreshed on every task emission. It stays null until the first emission, or when the
     * product is neither in the task nor supplied as a fallback; onAcceptedClicked and
     * updatePartState do nothing while it is null.
     */
    var productRecord: ProductRecord? = null

    /**
     * Builds rows in a fixed order: title, ordered quantity, optional shortage, optional
     * not-for-sale label, then a date row and a quantity row per part, the button row and the
     * hint. For example, two parts with no shortage and no label give 1+1+4+1+1 = 8 rows.
     */
    private fun createFragmentField(record: ProductRecord, task: SupplyTask): List<ProductRecordFragmentField> {
        val fields = ArrayList<ProductRecordFragmentField>()
        fields.add(
            ProductRecordFragmentField(
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_TITLE,
            record.productInfo
        ))
        fields.add(
            ProductRecordFragmentField(
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_QUANTITY_ORDERED,
            record
        ))
        // The shortage row needs the defect feature to be explicitly true; null features count as
        // false. After that, either a partial acceptance (for example 3 accepted of 5 ordered) or
        // any defected quantity is enough.
        if (task.features?.defect == true && (
                    (record.acceptedQuantity > BigDecimal.ZERO
                            && record.orderedQuantity > record.acceptedQuantity
                    )
                || record.withDefectedQuantity > BigDecimal.ZERO)
        ) {
            fields.add(
                ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_SHORTAGE,
                record
            ))
        }
        // Requires isForSale to be exactly false, so a null value shows no label. Package and
        // package-refund tasks, and packages coming from the warehouse, never get the label.
        if (viewModel.isNotForSaleLabelEnabled
            && (record.isForSale == false)
            && task.supplyInfo.type != SupplyTaskType.PACKAGES
            && task.supplyInfo.type != SupplyTaskType.PACKAGES_REFUND
            && task.supplyInfo.supplyType != SupplyType.PACKAGE_FROM_WAREHOUSE
        ) {
            fields.add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.
                    VIEW_PRODUCT_RECORD_IS_FOR_SALE_LABEL,
                    R.string.not_for_sale_label
                )
            )
        }
        for (part in record.parts) {
            // The callbacks below capture this part and record from the current build. A later
            // rebuild creates fresh callbacks, so an old row never acts on a newer record.
            fields.add(
                ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_DATE,
                GoodsRecordFragmentAdapter.GoodsRecordPartPayload(
                    part,
                    record,
                    task.fromDistributionCenter,
                    task.features,
                    selectedPart = false
                ),
                fieldCallback =
                object : GoodsPartDatesViewHolder.PartItemViewCallback {
                    // Only posts a snackbar event; the record and the maps are left unchanged.
                    override fun onUnlockAction() {
                        viewModel.postSnackbarState(
                            SnackbarState(
                                null,
                                SnackbarState.SnackbarEvent.SUPPLY_UNLOCK_DATE
                            )
                        )
                    }

                    // The index argument is ignored. The captured part's partIndex picks the part
                    // to delete, and the current hand-entered maps go along with it.
                    override fun onDeleteItemClicked(index: Int) {
                        viewModel.onDeleteGoodsPartClicked(
                            record,
                            part.partIndex,
                            fragmentAdapter.handleProgressQuantity,
                            fragmentAdapter.handleProgressWeights
                        )
                    }

                    // Only the two dates are forwarded to the view model, together with the part
                    // index and both hand-entered maps.
                    override fun onPartDatePicked(
                        prodDate: Date,
                        beforeDate: Date,
                        isNeedToDeliver: Boolean
                    ) {
                        viewModel.updateGoodsPartDate(
                            record,
                            part.partIndex,
                            fragmentAdapter.handleProgressQuantity,
                            fragmentAdapter.handleProgressWeights,
                            prodDate, beforeDate
                        )
                    }
                }
            ))
            // The selected flag is looked up by product id and part index, so selecting a weight
            // part on one product does not mark parts of another product.
            fields.add(
                ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_QUANTITY,
                GoodsRecordFragmentAdapter.GoodsRecordPartPayload(
                    part,
                    record,
                    task.fromDistributionCenter,
                    task.features,
                    viewModel.selectedWeightPart.hasSelectedPart(
                        record.productInfo.productId,part.partIndex)
                ),
                fieldCallback = object : GoodsPartQuantityViewHolder.GoodsQuantityViewCallback {
                    // A null or empty field becomes zero. Otherwise the text is parsed and passed
                    // through toCeiling, and text that fails to parse also becomes zero. The value
                    // is stored under part.partIndex, not under the index argument.
                    override fun onQuantityChanged(s: String?, index: Int) {
                        var newQuantity: BigDecimal = BigDecimal.ZERO
                        if (!s.isNullOrEmpty()) {
                            newQuantity = s.toBigDecimal()?.toCeiling() ?: BigDecimal.ZERO
                        }
                        // Storing zero rather than removing the key matters: an emptied field
                        // makes the piece check fail through containsValue(ZERO), even when the
                        // other parts still give a positive total.
                        fragmentAdapter.handleProgressQuantity[part.partIndex] = newQuantity
                        // Revalidation runs before the notify below, so the button already
                        // reflects the new quantity when the rows refresh.
                        updateAcceptedButton(record, task)
                        // Passing a payload lets RecyclerView do a partial bind on every row
                        // instead of a full rebind, which keeps the edited field's text and focus.
                        fragmentAdapter.notifyItemRangeChanged(
                            0,
                            fragmentAdapter.itemCount,
                            "PAYLOAD_UPDATE_ONLY_ERRORS"
                        )
                    }

                    // Forwards the list of weights that remain after a deletion. The record is
                    // updated through the view model, not here.
                    override fun onDeleteWeightItem(items: List<BigDecimal>) {
                        viewModel.updateWeightProductRecord(record, part, items)
                    }

                    // Marks the part as selected, then rebuilds the rows at once so the quantity
                    // rows pick up the new selected flag without waiting for a task emission.
                    override fun onSelectedPartWeight() {
                        viewModel.selectedWeightPart.addSelectedPart(
                            record.productInfo.productId,
                            part.partIndex,
                        )
                        fragmentAdapter.replace(createFragmentField(record, task))
                    }
                }
            ))
        }
        // The button row is always added, even with no buttons, and it always sits after the last
        // part and before the hint.
        updateAddAndCancelSupplyHiveBtn(fields, record, task)
        fields.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT
            )
        )
        return fields
    }

    /**
     * Weight products are checked against weights, and all other products against the hand-entered
     * piece quantities.
     */
    private fun updateAcceptedButton(record: ProductRecord, task: SupplyTask) {
        if (record.isWeightProduct()) {
            updateAcceptedButtonKilogram(record, task)
        } else {
            updateAcceptedButtonPiece(record, task)
        }
    }

    /**
     * A product is refused outright if its unit is not KILOGRAM. Otherwise the checks read the
     * record's own actualWeight and parts, not the adapter's weight map, and each failing check
     * only lowers isValid. The error text is always the part-field error.
     */
    private fun updateAcceptedButtonKilogram(record: ProductRecord, task: SupplyTask) {
        val view = view.get() ?: return
        val errorText = R.string.supply_snackbar_product_part_field_error
        if (record.productInfo.unitCode != QuantityUnit.KILOGRAM) {
            view.setAcceptedButton(BigDecimal.ZERO, record.productInfo.unitCode, false, errorText)
            return
        }
        var isValid: Boolean = record.actualWeight > BigDecimal.ZERO
        // The excess-weight rule applies only when excess is explicitly false. Null features skip
        // it.
        if (task.features?.excess == false) {
            if (!record.isExcessWeightValid()) isValid = false
        }
        if (!record.parts.all { it.productionDate != null }) isValid = false
        if (!record.parts.all { it.bestBeforeDate != null }) isValid = false
        if (record.parts.any { it.isExpired() || it.isEarly() }) isValid = false
        if (record.parts.containsDuplicatedParts) isValid = false
        if (!record.checkNotZeroQuantityWeightInPart()) isValid = false
        view.setAcceptedButton(
            record.actualWeight,
            QuantityUnit.KILOGRAM,
            isValid,
            errorText
        )
    }

    /**
     * Starts valid, and each failing check clears isValid. errorText ends up as the message of the
     * last failing check that sets one, because later checks overwrite it. For example, a zero
     * total plus an expired part shows the part-field error. The checks for unfilled zero parts
     * and for the maximum quantity set no text, so the button can be disabled with a null or
     * earlier message.
     */
    private fun updateAcceptedButtonPiece(record: ProductRecord, task: SupplyTask) {
        val view = view.get() ?: return
        if (record.productInfo.unitCode in listOf(QuantityUnit.KILOGRAM)) {
            view.setAcceptedButton(
                BigDecimal.ZERO,
                record.productInfo.unitCode,
                false,
                R.string.supply_snackbar_product_part_field_error
            )
            return
        }
        var isValid = true
        var errorText: Int? = null
        // The total uses the hand-entered quantities, so it can differ from the quantity stored in
        // the record.
        val isAnyPartsMissed = record.getActualQuantity(
            fragmentAdapter.handleProgressQuantity
        ) == BigDecimal.ZERO
        if (isAnyPartsMissed) {
            errorText = R.string.supply_snackbar_products_missing
            isValid = false
        }
        if (fragmentAdapter.handleProgressQuantity.containsValue(BigDecimal.ZERO)) {
            errorText = R.string.supply_snackbar_products_missing
            isValid = false
        }
        if (!record.checkNotZeroQuantityInPart(
                fragmentAdapter.handleProgressQuantity
            )) {
            errorText = R.string.supply_snackbar_product_part_field_error
            isValid = false
        }
        // A part whose stored in-progress quantity is zero and that has no entry in the map has
        // never been filled in, so it blocks acceptance silently.
        record.parts.forEach {
            if (it.inProgressQuantity.compareTo(BigDecimal.ZERO) == 0) {
                if (!fragmentAdapter.handleProgressQuantity.containsKey(it.partIndex)) {
                    isValid = false
                }
            }
        }
        if (record.parts.any { it.isExpired() || it.isEarly() }) {
            errorText = R.string.supply_snackbar_product_part_field_error
            isValid = false
        }
        if (!record.parts.all { it.productionDate != null }) {
            errorText = R.string.supply_snackbar_product_part_field_error
            isValid = false
        }
        if (!record.parts.all { it.bestBeforeDate != null }) {
            errorText = R.string.supply_snackbar_product_part_field_error
            isValid = false
        }
        if (record.parts.containsDuplicatedParts) {
            errorText = R.string.supply_snackbar_product_part_field_error
            isValid = false
        }
        // An entered value takes precedence over the stored inProgressQuantity. For example, with
        // a maximum of 100, entering 120 for a part whose stored quantity is 50 fails the check.
        val maxQuantity =
            task.features?.maxAllowedPieceQuantity ?: SUPPLY_RECORD_MAX_QUANTITY_UNIT
        record.parts.forEach {
            val partQuantity = fragmentAdapter.handleProgressQuantity[it.partIndex]
            if (partQuantity != null ) {
                if (partQuantity > maxQuantity) {
                    isValid = false
                }
            } else {
                if (it.inProgressQuantity > maxQuantity) {
                    isValid = false
                }
            }
        }
        // As with weights, the excess check runs only when excess is explicitly false. Null
        // features allow any excess.
        if (task.features?.excess == false) {
            if (!record.
                isActualValid(fragmentAdapter.handleProgressQuantity)) {
                errorText = R.string.supply_snackbar_product_part_field_error
                isValid = false
            }
        }
        acceptedEnabled = isValid
        // The total shown on the button comes from the same entered map that the checks used,
        // passed through toCeiling.
        view.setAcceptedButton(
            record.getActualQuantity(fragmentAdapter.handleProgressQuantity).toCeiling(),
            record.productInfo.unitCode,
            isValid,
            errorText
        )
    }

    /**
     * The part button is offered when the part feature is true or absent. The add-without-barcode
     * button is added only for kilogram products. The cancel button appears only when the record
     * is already fully accepted.
     */
    private fun updateAddAndCancelSupplyHiveBtn(
        fields: ArrayList<ProductRecordFragmentField>,
        record: ProductRecord,
        task: SupplyTask
    ) {
        val btns = ArrayList<HiveInteractButtonView.InteractBtn>()
        if (task.features?.part ?: true) {
            btns.add(
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        viewModel.onCreateGoodsPart(
                            record,
                            fragmentAdapter.handleProgressQuantity,
                            fragmentAdapter.handleProgressWeights
                        )

                    },
                    textRes = R.string.supply_button_goods_part
                )
            )
        }
        if (record.productInfo.unitCode == QuantityUnit.KILOGRAM) {
            btns.add(
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        viewModel.onClickAddProductWithoutBarcode(
                            record,GoodsWeightRecordFragmentResultState.ADD_TO_RECORD)
                    },
                    textRes = R.string.supply_button_goods_add_product_without_barcode)
            )
        }
        // compareTo is used so that values of different scale, such as 2 and 2.00, count as equal.
        // The actual quantity here is computed without the entered map.
        if (record.acceptedQuantity.compareTo(BigDecimal.ZERO) > 0
            && record.acceptedQuantity.compareTo(record.getActualQuantity()) == 0) {
            btns.add(
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        viewModel.onPostSupplyCancelRecord(
                            record.productInfo.productId
                        )
                    },
                    textRes = R.string.supply_button_cancel_supply)
            )
        }
        fields.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.
                VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
                btns
            )
        )
    }

    /**
     * Replaces any previous reference, so re-linking after a fragment is recreated points later
     * updates at the new view.
     */
    fun linkView(fragmentView: SupplyGoodsRecordFragmentView) {
        view = WeakReference(fragmentView)
    }

    /**
     * Registers two observers on the lifecycle owner. The task observer re-finds the record by
     * productId on every emission. When the product is missing from the task, it falls back to
     * converting productInfo.
     */
    fun observeTask(
        supplyViewModel: SupplyTaskViewModel,
        productId: String,
        lifecycleOwner: LifecycleOwner,
        productInfo: ProductInfo? = null
    ) {
        viewModel = supplyViewModel
        viewModel.goodsRecordOpened.setProduct(productId)
        viewModel.progressVisibility.observe(lifecycleOwner) { isProgressVisible ->
            if (isProgressVisible) {
                view.get()?.showProgress()
            } else {
                view.get()?.hideProgress()
            }
        }
        // Runs on every emission. A missing product with no fallback leaves productRecord null,
        // and nothing is redrawn.
        viewModel.supplyTask.observe(lifecycleOwner) { task ->
            productRecord = task.products.firstOrNull { it.productInfo.productId == productId }
            if (productRecord == null) {
                if (productInfo != null) {
                    productRecord = productInfo.toProductRecord()
                }
            }
            // If the view is gone, the button, image and toolbar updates are skipped, but the rows
            // below are still rebuilt.
            productRecord?.let { record ->
                view.get()?.let { view ->
                    view.displayGoodsImage(record.productInfo.photo)
                    /**
                     * Pruning happens before validation. Otherwise an entry left over from a
                     * deleted part, for example a zero, could disable the button.
                     */
                    removeFromHandleProgressQuantityDeletedParts(record)
                    /** Отключаем кнопку "Принято", если принятое количество совпадает с фактическим;
                     *  для весовых товаров - только если веса частей не изменились
                     **/
                    if (record.acceptedQuantity > BigDecimal.ZERO
                        && record.acceptedQuantity.compareTo(record.getActualQuantity()) == 0) {
                        // A weight product counts as completed only if its hand-entered weights
                        // still match the stored ones. Changed weights send it back through normal
                        // validation.
                        if (!record.isWeightProduct()
                            || record.hasSameWeights(fragmentAdapter.handleProgressWeights)
                        ) {
                            acceptedEnabled = false
                            view.setCompletedButton(
                                qty = record.acceptedQuantity.toCeiling(),
                                unit = record.productInfo.unitCode,
                                isEnabled = false
                            )
                        } else {
                            updateAcceptedButton(record, task)
                        }
                    } else {
                        updateAcceptedButton(record, task)
                    }
                    /**
                     * The toolbar text is left unchanged when the name is null.
                     */
                    record.productInfo.name?.let { view.setToolbarText(it)}
                }
                // The rows are rebuilt after the button update, so both reflect the same pruned
                // maps.
                val fields = createFragmentField(record, task)
                fragmentAdapter.replace(fields)
            }
        }
    }

    /**
     * Does nothing without a record. Otherwise the view model receives the record together with
     * the current hand-entered maps, which may hold edits not yet in the record.
     */
    fun onAcceptedClicked(productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource) {
        productRecord?.let {
            viewModel.onAcceptGoodsRecordClicked(
                productRecord = it,
                productInteractionSource = productInteractionSource,
                handleProgressQuantity = fragmentAdapter.handleProgressQuantity,
                handleProgressWeight = fragmentAdapter.handleProgressWeights
            )
        }
    }

    fun onClearGoodsRecordOpenedState() {
        viewModel.goodsRecordOpened.clear()
    }

    /**
     * Removes map entries whose key matches no current part index. Removing through the iterator
     * avoids a ConcurrentModificationException. For example, keys {0,1,2} with parts 0 and 2 drop
     * key 1. The weight map is not pruned here.
     */
    fun removeFromHandleProgressQuantityDeletedParts(productRecord: ProductRecord) {
        val parts = productRecord.parts
        val itHandleProgress = fragmentAdapter.handleProgressQuantity.iterator()
        while (itHandleProgress.hasNext()) {
            val item = itHandleProgress.next()
            val findElement = parts.find { it.partIndex == item.key }
            if (findElement == null) {
                itHandleProgress.remove()
            }
        }
    }

    /**
     * After this, get() returns null and all view updates are skipped. The LiveData observers stay
     * registered until the lifecycle owner ends them.
     */
    fun unlinkView() {
        view.clear()
    }

    /**
     * Pushes the hand-entered maps to the view model for the current record. It does nothing when
     * no record is loaded.
     */
    fun updatePartState() {
        productRecord?.let {
            viewModel.updateGoodsPartQuantity(it, fragmentAdapter.handleProgressQuantity,
                fragmentAdapter.handleProgressWeights)
        }
    }

}
