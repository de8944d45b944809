/*
 * Turns a product or oversize record into a RecyclerView list of typed rows: headings, ordered and
 * shortage lines, a hint, part dates, part quantity inputs, an oversize input and button rows.
 * getItemViewType turns each field's view-type enum into its ordinal, onCreateViewHolder maps that
 * number back to pick a holder, and both onBindViewHolder overloads pass into bindViewHolder,
 * which casts the field's value to the type that row expects. The inner PartQuantityViewHolder
 * keeps per-part progress in the two public maps, keyed by part index, and checks input errors
 * against them on every bind. A bind whose payloads contain PAYLOAD_UPDATE_ONLY_ERRORS skips
 * redrawing the quantity values and only re-runs that error check.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.GoodsPartDatesViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldGoodsPartQuantityBinding
import app.obvorio.featuresupply.databinding.FieldProductDefectBinding
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.ProductRecordPart
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyFeatures
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.presentation.SUPPLY_RECORD_MAX_QUANTITY_UNIT
import app.obvorio.featuresupply.presentation.getQuantityWithType
import app.obvorio.featuresupply.presentation.getSum
import app.obvorio.featuresupply.presentation.toStringWithComma
import app.obvorio.featuresupply.presentation.adapter.item.ProductRecordFragmentField
import app.obvorio.featuresupply.presentation.holder.GoodsPartQuantityViewHolder
import app.obvorio.featuresupply.presentation.holder.OversizeInputViewHolder
import app.obvorio.featuresupply.presentation.holder.SupplyPartDatesViewHolder
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Injected with no arguments; the row list and the editable flag read below come from the base
 * adapter, and every item in that list must be a ProductRecordFragmentField or the casts in this
 * class throw.
 */
class GoodsRecordFragmentAdapter @Inject constructor() : SwipeableAbstractAdapter<ProductRecordFragmentField>() {

    var isEmptyFieldsChecked: Boolean = true

    /**
     * Piece quantity per part index. A part's first piece bind seeds it from the record, and after
     * that the map's value wins over the record's, so a new quantity only shows up once it is
     * written here. checkInputErrors reads it too.
     */
    val handleProgressQuantity = hashMapOf<Int, BigDecimal>()
    /**
     * Weight lists per part index, replaced with the record's list on every full kilogram bind,
     * unlike the piece map, which is seeded only once; checkInputErrors sums them.
     */
    val handleProgressWeights = hashMapOf<Int, List<BigDecimal>>()

    /**
     * The enum ordinal doubles as the RecyclerView view type, and onCreateViewHolder decodes it
     * through the same enum's entries, so both sides always agree on the order.
     */
    override fun getItemViewType(position: Int): Int {
        val field = list[position] as ProductRecordFragmentField
        return field.viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only ordinals produced by getItemViewType are valid here; any other number is out of
        // range for entries and throws.
        val field = ProductRecordFragmentField.ProductRecordViewType.entries[viewType]
        // The when covers every view type with no else branch, so a new enum entry needs a branch
        // here and one in bindViewHolder.
        return when (field) {
            // These six types share one holder class, so a recycled holder carries the padding and
            // text from its previous row; that is why most bind branches set their paddings and
            // text explicitly.
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_TITLE,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_QUANTITY_ORDERED,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_SHORTAGE,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_TITLE -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            // The date holder is built through its factory and gets this adapter as a reference.
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_DATE -> SupplyPartDatesViewHolder.from(
                parent = parent,
                abstractAdapter = this
            )
            // Inner holder, so it can reach the progress maps and the editable flag of this
            // adapter.
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_QUANTITY -> PartQuantityViewHolder(
                FieldGoodsPartQuantityBinding.inflate(inflater, parent, false)
            )
            // The add-part and add-part-and-cancel rows use the same button holder; 79 builds the
            // same holder for the oversize cancel row.
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART_AND_CANCEL_SUPPLY -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                ), inflater
            )
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_INPUT -> OversizeInputViewHolder(
                FieldProductDefectBinding.inflate(inflater, parent, false)
            )
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_BUTTON_CANCEL -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater
            )

        }
    }

    /**
     * A bind with no payloads passes null, which the part quantity holder treats as a full redraw.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        bindViewHolder(holder, position)
    }

    /**
     * The payload list is passed through as is; an empty list lacks the errors-only flag, so it
     * also gives a full redraw.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position, payloads)
    }

    /**
     * Each branch casts the holder and the field value to the types its row was built with; a
     * value of the wrong type throws a ClassCastException here.
     */
    private fun bindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: List<Any>? = null) {
        val abstractField = list[position] as ProductRecordFragmentField
        when (abstractField.viewType) {
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_DATE -> {
                val viewHolder = holder as SupplyPartDatesViewHolder
                // RecyclerView does not recycle a holder while this flag is false, so the date
                // inputs of this row are not handed to another row.
                viewHolder.setIsRecyclable(false)
                viewHolder.bindContent(
                    value = abstractField.value as GoodsRecordPartPayload,
                    adapterPosition = viewHolder.adapterPosition,
                    callback = (abstractField.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback),
                    payloads = payloads
                )
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_QUANTITY -> {
                val viewHolder = holder as PartQuantityViewHolder
                // Same reason as the date row: the quantity input stays bound to this part's row.
                viewHolder.setIsRecyclable(false)
                viewHolder.bindContent(
                    value = abstractField.value as GoodsRecordPartPayload,
                    adapterPosition = viewHolder.adapterPosition,
                    fieldCallback = (abstractField.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback),
                    payloads = payloads
                )
            }

            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_TITLE -> {
                val viewHolder = holder as TextFieldViewHolder
                val info = abstractField.value as ProductRecordInfo
                viewHolder.setClickable(false)
                // Barcodes are joined with a comma and space, e.g. ["123", "456"] gives "123,
                // 456", and put into the barcode string.
                viewHolder.setHeaderValue(
                    viewHolder.context.resources.getString(
                        R.string.supply_field_barcode,
                        info.barcodes.joinToString(", ")
                    )
                )
                viewHolder.setTextValue(info.name, textStyle = R.style.text_headline_bold_26_32)
                // getDimension returns pixels as a float; toInt drops the fraction. The same top
                // padding goes on both header and text.
                val barcodeTop = viewHolder.content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt()
                viewHolder.headerView.updatePadding(top = barcodeTop)
                viewHolder.textView.updatePadding(top = barcodeTop, bottom = 0)
                viewHolder.content.updatePadding(bottom = 0)
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_QUANTITY_ORDERED -> {
                val viewHolder = holder as TextFieldViewHolder
                val record = abstractField.value as ProductRecord
                val quantityWithType = viewHolder.context.getQuantityWithType(
                    record.productInfo.unitCode,
                    record.orderedQuantity
                )
                viewHolder.setClickable(false)
                viewHolder.setTextValue(
                    viewHolder.content.resources.getString(R.string.supply_field_ordered, quantityWithType),
                    textStyle = R.style.text_body_regular_18_24
                )
                // All paddings are cleared so the ordered line sits directly under the title,
                // which would otherwise keep padding from a recycled title holder.
                viewHolder.headerView.updatePadding(top = 0, bottom = 0)
                viewHolder.textView.updatePadding(top = 0, bottom = 0)
                viewHolder.content.updatePadding(top = 0, bottom = 0)
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_SHORTAGE -> {
                val viewHolder = holder as TextFieldViewHolder
                val record = abstractField.value as ProductRecord
                val withDefectedQuantity = record.withDefectedQuantity
                viewHolder.setClickable(false)
                // Pieces and unknown units show whole numbers; kilograms show decimals formatted
                // with a comma.
                when (record.productInfo.unitCode) {
                    QuantityUnit.UNKNOWN, QuantityUnit.PIECE -> {
                        val defect = record.defect
                        // A defect with a positive defected quantity is shown in the error color
                        // instead of the shortage. toInt drops any fraction, so 2.5 shows as 2.
                        if (defect != null && withDefectedQuantity > BigDecimal.ZERO) {
                            viewHolder.setTextValue(
                                defect.description + " " + viewHolder.content.resources.getString(
                                    R.string.supply_item_quantity,
                                    withDefectedQuantity.toInt().toString()
                                ),
                                R.attr.errorColor,
                                R.style.text_body_regular_18_24
                            )
                        } else {
                            // Shortage is ordered minus accepted, for example 10 − 7 = 3. A result
                            // of zero or below clears the line.
                            val shortage = record.orderedQuantity - record.acceptedQuantity
                            if (shortage > BigDecimal.ZERO) {
                                viewHolder.setTextValue(
                                    viewHolder.context.resources.getString(
                                        R.string.supply_task_product_accepted_label_piece,
                                        shortage.toInt().toString()
                                    ),
                                    textStyle = R.style.text_body_regular_18_24
                                )
                            } else {
                                // An empty text clears whatever a reused holder showed before.
                                viewHolder.setTextValue("", textStyle = R.style.text_body_regular_18_24)
                            }
                        }
                    }
                    QuantityUnit.KILOGRAM -> {
                        val defect = record.defect
                        // Same rule as for pieces: a defect with a positive quantity wins over the
                        // shortage line.
                        if (defect != null && withDefectedQuantity > BigDecimal.ZERO) {
                            viewHolder.setTextValue(
                                defect.description + " " + viewHolder.context.resources.getString(
                                    R.string.supply_item_kilogram,
                                    withDefectedQuantity.toStringWithComma()
                                ),
                                R.attr.errorColor,
                                R.style.text_body_regular_18_24
                            )
                        } else {
                            // Shortage here keeps its decimals, e.g. 12.5 − 10.25 = 2.25, which
                            // toStringWithComma shows with a comma.
                            val shortage = record.orderedQuantity - record.acceptedQuantity
                            if (shortage > BigDecimal.ZERO) {
                                viewHolder.setTextValue(
                                    viewHolder.context.resources.getString(
                                        R.string.supply_task_product_accepted_weight_label,
                                        shortage.toStringWithComma()
                                    ),
                                    textStyle = R.style.text_body_regular_18_24
                                )
                            } else {
                                viewHolder.setTextValue("", textStyle = R.style.text_body_regular_18_24)
                            }
                        }
                    }
                }
                // Only top paddings are reset here; bottom paddings stay as they were.
                viewHolder.headerView.updatePadding(top = 0)
                viewHolder.textView.updatePadding(top = 0)
                viewHolder.content.updatePadding(top = 0)
            }

            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT -> {
                val viewHolder = holder as TextFieldViewHolder
                viewHolder.setClickable(false)
                // The hint text comes from a fixed resource, shown in the secondary text color,
                // with its own top padding.
                viewHolder.setTextValue(R.string.supply_field_hint, R.attr.text2Color)
                viewHolder.content.updatePadding(
                    top = viewHolder.context.resources.getDimension(R.dimen.supply_part_hint_top).toInt()
                )
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART -> {
                val viewHolder = holder as InteractionButtonViewHolder
                // The cast checks only that the value is a List; its element types are not checked
                // at runtime.
                viewHolder.bindButtons(abstractField.value as List<HiveInteractButtonView.InteractBtn>)
                viewHolder.rootView.updatePadding(
                    top = viewHolder.context.resources.getDimension(R.dimen.supply_part_button_top)
                        .toInt()
                )
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_TITLE -> {
                val viewHolder = holder as TextFieldViewHolder
                // Oversize title mirrors the product title row, with the oversize name and
                // barcodes.
                val oversize = abstractField.value as SupplyOversize
                viewHolder.setClickable(false)
                viewHolder.setHeaderValue(
                    viewHolder.context.resources.getString(
                        R.string.supply_field_barcode,
                        oversize.barcodes.joinToString(", ")
                    )
                )
                viewHolder.setTextValue(oversize.name, textStyle = R.style.text_headline_bold_26_32)
                val barcodeTop = viewHolder.content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt()
                viewHolder.headerView.updatePadding(top = barcodeTop)
                viewHolder.textView.updatePadding(top = barcodeTop, bottom = 0)
                viewHolder.content.updatePadding(bottom = 0)
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED -> {
                val viewHolder = holder as TextFieldViewHolder
                val oversize = abstractField.value as SupplyOversize
                // Oversize quantities are always formatted as pieces, whatever the product's unit.
                val quantityWithType = viewHolder.context.getQuantityWithType(
                    QuantityUnit.PIECE,
                    oversize.quantity
                )
                viewHolder.setClickable(false)
                viewHolder.setTextValue(
                    viewHolder.content.resources.getString(R.string.supply_field_ordered, quantityWithType),
                    textStyle = R.style.text_body_regular_18_24
                )
                viewHolder.headerView.updatePadding(top = 0, bottom = 0)
                viewHolder.textView.updatePadding(top = 0, bottom = 0)
                viewHolder.content.updatePadding(top = 0, bottom = 0)
            }
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_INPUT -> {
                val viewHolder = holder as OversizeInputViewHolder
                // This row binds only its value and sets no paddings.
                viewHolder.bindContent(abstractField.value as SupplyOversize)
            }
            // Both cancel-type rows bind exactly like the add-part row above.
            ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART_AND_CANCEL_SUPPLY,
            ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_BUTTON_CANCEL -> {
                val viewHolder = holder as InteractionButtonViewHolder
                viewHolder.bindButtons(abstractField.value as List<HiveInteractButtonView.InteractBtn>)
                viewHolder.rootView.updatePadding(
                    top = viewHolder.context.resources.getDimension(R.dimen.supply_part_button_top)
                        .toInt()
                )
            }
        }
    }

    /**
     * Binds one part's quantity input and runs its error checks, using the adapter's progress maps
     * as the current values.
     */
    inner class PartQuantityViewHolder constructor(binding: FieldGoodsPartQuantityBinding) :
        GoodsPartQuantityViewHolder(binding) {
        fun bindContent(
            value: GoodsRecordPartPayload,
            adapterPosition: Int,
            fieldCallback: GoodsQuantityViewCallback,
            payloads: List<Any>? = null
        ) {
            val productRecord = value.productRecord
            val record = value.productRecordPart

            // The callback is set again on every bind, so a reused holder reports to the callback
            // of the row it now shows.
            setGoodsQuantityListener(fieldCallback)

            // A full bind redraws the value; with the errors-only payload the value on screen is
            // left as it is and only the checks below run.
            if (payloads == null || !payloads.contains(PAYLOAD_UPDATE_ONLY_ERRORS)) {
                when (productRecord.productInfo.unitCode) {
                    QuantityUnit.PIECE, QuantityUnit.UNKNOWN -> {
                        bindContentAsPiece(record)
                    }
                    QuantityUnit.KILOGRAM -> {
                        bindContentAsKilogram(record, value.selectedPart)
                    }
                }
            }
            // Runs on both paths, so errors always match the current map state after any bind.
            checkInputErrors(productRecord, record, value.fromDistributionCenter, value.feature)
        }

        // ----------------------- INNER METHODS -------------------------

        private fun bindContentAsKilogram(
            record: ProductRecordPart,
            selectedPart: Boolean
        ) {
            // Overwrites the map with the record's weights, so any weights held in the map for
            // this part are replaced on each full bind.
            handleProgressWeights[record.partIndex] = record.inProgressWeights

            setItemsChipsVisibility(isVisible = true)

            setQuantityKilogramValue(
                weightList = record.inProgressWeights,
                selectedItem = selectedPart
            )
        }

        private fun bindContentAsPiece(
            record: ProductRecordPart
        ) {
            // A quantity already entered for this part takes precedence over the stored one
            val inProgress = if (handleProgressQuantity.containsKey(record.partIndex)) {
                // The value type is non-null, so once the key is present the map's value is used.
                handleProgressQuantity[record.partIndex] ?: record.inProgressQuantity
            } else {
                // First bind for this part: seed the map from the record. E.g. record holds 5, map
                // empty → map gets 5 and 5 is shown; if the map later holds 8, 8 is shown even
                // while the record still says 5.
                handleProgressQuantity[record.partIndex] = record.inProgressQuantity
                record.inProgressQuantity
            }

            setQuantityPieceValue(
                unit = R.string.supply_item_unit_pc,
                quantityValue = inProgress.toInt().toString(),
                editable = this@GoodsRecordFragmentAdapter.editable,
                inputTypeBitMask = InputType.TYPE_CLASS_NUMBER
            )

            setItemsChipsVisibility(isVisible = false)

        }

        /**
         * Hides the old error first, then every check that fails calls showError in turn. With
         * null features nothing is shown after the hide.
         */
        private fun checkInputErrors(
            item: ProductRecord,
            record: ProductRecordPart,
            fromDistributionCenter: Boolean,
            supplyFeatures: SupplyFeatures?
        ) {
            hideError()

            supplyFeatures?.let {
                when (item.productInfo.unitCode) {
                    QuantityUnit.PIECE, QuantityUnit.UNKNOWN -> {
                        // Only when excess is not allowed, the actual quantity from the map is
                        // above zero and isActualValid rejects it.
                        if (!it.excess && item.getActualQuantity(handleProgressQuantity) > BigDecimal.ZERO
                            && !item.isActualValid(handleProgressQuantity)
                        ) {
                            showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_ORDERED)
                        }
                    }
                    QuantityUnit.KILOGRAM -> {
                        // Kilogram excess is judged by the record alone, without the progress
                        // maps.
                        if (!it.excess && !item.isExcessWeightValid()) {
                            showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_ORDERED)
                        }
                    }
                }

                // This check, the next one and the weight checks run for any unit; each depends
                // only on whether a map entry exists for this part index. compareTo is used
                // because BigDecimal equals also compares scale, so 0.00 would not equal 0 by
                // equals.
                if (handleProgressQuantity.containsKey(record.partIndex) &&
                    handleProgressQuantity[record.partIndex]?.let { quantity -> quantity.compareTo(BigDecimal.ZERO) == 0 } == true
                ) {
                    showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_ZERO_COUNT)
                }

                // Strictly greater: with a maximum of 100, an entry of 100 passes and 101 shows
                // the error.
                if (handleProgressQuantity.containsKey(record.partIndex) &&
                    handleProgressQuantity[record.partIndex]?.let { quantity -> quantity > it.maxAllowedPieceQuantity } == true
                ) {
                    showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
                }

                if (handleProgressWeights.containsKey(record.partIndex)) {
                    val weights = handleProgressWeights[record.partIndex]
                    if (weights != null) {
                        // At or above the limit counts as too much, so a sum exactly equal to
                        // SUPPLY_RECORD_MAX_QUANTITY_UNIT already errors.
                        if (weights.getSum() >= SUPPLY_RECORD_MAX_QUANTITY_UNIT) {
                            showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
                        }
                        // A sum of zero or less counts as no weight entered.
                        if (weights.getSum() <= BigDecimal.ZERO) {
                            showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_ZERO_COUNT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Value for the part date and part quantity rows: the part, its parent record, flags and
     * features passed to the holders.
     */
    data class GoodsRecordPartPayload(
        val productRecordPart: ProductRecordPart,
        val productRecord: ProductRecord,
        val fromDistributionCenter: Boolean,
        val feature: SupplyFeatures?,
        val selectedPart: Boolean
    )

    companion object {
        /**
         * Pass this as a change payload to re-run only the part quantity error check without
         * redrawing its value.
         */
        const val PAYLOAD_UPDATE_ONLY_ERRORS = "PAYLOAD_UPDATE_ONLY_ERRORS"
    }
}
