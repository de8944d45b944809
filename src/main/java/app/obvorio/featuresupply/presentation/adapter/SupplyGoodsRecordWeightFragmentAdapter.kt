/*
 * Builds the record-weight screen from two kinds of row: a title header and a weight input.
 * getItemViewType returns the item's FragmentViewType ordinal, and onCreateViewHolder maps that
 * number back to the enum to choose the holder. The input row is set up as a kilogram quantity
 * field with the reason part hidden. Its change callback normalises the entered text to a
 * BigDecimal, forwards it to the item's callback and shows an invalid-weight error when it exceeds
 * the item's limit.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldProductDefectBinding
import app.obvorio.featuresupply.presentation.adapter.item.SupplyGoodsRecordWeightFragmentField
import app.obvorio.featuresupply.presentation.holder.DefectProductViewHolder
import app.obvorio.featuresupply.presentation.toBigDecimal
import app.obvorio.featuresupply.presentation.toCeiling
import java.math.BigDecimal
import javax.inject.Inject

class SupplyGoodsRecordWeightFragmentAdapter @Inject constructor() : SwipeableAbstractAdapter<SupplyGoodsRecordWeightFragmentField>() {
    /**
     * The ordinal returned here is the index that onCreateViewHolder resolves with values(), so
     * both sides read the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        val field = list[position] as SupplyGoodsRecordWeightFragmentField

        return field.viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when has no else branch, so each new FragmentViewType constant needs its own branch
        // here before the code compiles.
        val viewHolder: ViewHolder = when (SupplyGoodsRecordWeightFragmentField.FragmentViewType.values()[viewType]) {
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_TITLE -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_INPUT -> {
                val binding = FieldProductDefectBinding.inflate(inflater, parent, false)
                DefectProductViewHolder(binding)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position] as SupplyGoodsRecordWeightFragmentField

        val viewType = field.viewType

        when (viewType) {
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_TITLE -> {
                val fieldHolder = holder as HeaderFieldViewHolder

                // Title items carry an Int in value; input items use the same field for an
                // optional BigDecimal limit.
                val value = field.value as Int
                fieldHolder.setTextValue(value)
            }
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_INPUT -> {
                val fieldHolder = holder as DefectProductViewHolder

                val view = fieldHolder.rootView

                // getDimension yields pixels as a float, and toInt truncates it; only the top
                // padding is replaced, so repeated binds of a recycled view set the same value.
                val topMargin = fieldHolder.context.resources.getDimension(R.dimen.supply_part_margin_top).toInt()
                view.setPadding(
                    view.paddingLeft,
                    topMargin,
                    view.paddingRight,
                    view.paddingBottom,
                )

                fieldHolder.quantityVisibility = true
                fieldHolder.reasonVisibility = false

                fieldHolder.setQuantityLabel(R.string.supply_goods_record_weight_label)
                fieldHolder.setQuantityValue(
                    unitResourceId = R.string.supply_item_unit_kg,
                    isMeasureQuantity = true,
                )
                fieldHolder.setDefectProductCallback(
                    object : DefectProductViewHolder.DefectProductChangeCallback {
                        override fun onQuantityChanged(value: String?) {
                            // If the text is null or either conversion gives null, the value
                            // becomes ZERO, so clearing the field reports zero.
                            val valueDecimal = value?.toBigDecimal()?.toCeiling() ?: BigDecimal.ZERO

                            // A value that is null or not a BigDecimal turns off the limit check
                            // but still lets the change be reported.
                            val quantityLimit = field.value as? BigDecimal
                            val quantityChanged = field.fieldCallback

                            // The value is forwarded before validation, so amounts above the limit
                            // still reach the callback.
                            quantityChanged?.onInputFieldChanged(valueDecimal)
                            // Hiding first lets a previous error disappear once the entry is back
                            // within the limit.
                            fieldHolder.hideError()

                            if (quantityLimit != null) {
                                // The comparison is strict and ignores scale, e.g. with a limit of
                                // 10, 10.00 passes while 12 shows the error with 10 as the
                                // quantity.
                                if (valueDecimal > quantityLimit) {
                                    fieldHolder.showError(
                                        inputErrorType = DefectProductViewHolder.InputErrorType.INPUT_ERROR_INVALID_WEIGHT,
                                        quantity = quantityLimit,
                                    )
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
