/*
 * Builds a list that mixes title rows with editable weight input rows, picking the row kind for
 * each item from its FragmentViewType. The enum ordinal serves as the view type, so
 * getItemViewType and onCreateViewHolder both depend on the enum's order. The meaning of an item's
 * value depends on its kind. A title's value is a string resource id. An input's value is an
 * optional BigDecimal upper bound. Each edit is parsed and passed through toCeiling, then sent to
 * the item's fieldCallback, and it shows an error when it exceeds the bound.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldProductDefectBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyGoodsRecordWeightFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.DefectProductViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toBigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toCeiling

class SupplyGoodsRecordWeightFragmentAdapter: SwipeableAbstractAdapter<SupplyGoodsRecordWeightFragmentField>() {
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This turns the ordinal from getItemViewType back into the enum constant.
        val fieldViewType = SupplyGoodsRecordWeightFragmentField.FragmentViewType.values()[viewType]

        // The when is used as an expression with no else branch, so any new enum constant needs
        // its own branch here.
        return when(fieldViewType) {
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_TITLE -> {
                HeaderFieldViewHolder(
                    binding = FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                )
            }
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_INPUT -> {
                DefectProductViewHolder(
                    binding = FieldProductDefectBinding.inflate(layoutInflater, parent, false),
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        when(field.viewType) {
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_TITLE -> {
                (holder as HeaderFieldViewHolder).setTextValue(textRes = field.value as Int)
            }
            SupplyGoodsRecordWeightFragmentField.FragmentViewType.VIEW_RECORD_WEIGHT_INPUT -> {
                (holder as DefectProductViewHolder).apply {
                    // Only the top padding is replaced. getDimension returns pixels as a float,
                    // and toInt truncates it.
                    rootView.setPadding(
                        rootView.paddingLeft, context.resources.getDimension(
                            R.dimen.supply_part_margin_top
                        ).toInt(), rootView.paddingRight, rootView.paddingBottom,
                    )
                    // Input rows show the quantity field and hide the reason field.
                    setQuantityVisibility(value = true)
                    setReasonVisibility(value = false)
                    setQuantityLabel(
                        labelRes = R.string.supply_goods_record_weight_label
                    )
                    setQuantityValue(
                        unitRes = R.string.supply_item_unit_kg,
                        editable = true
                    )

                    // The callback is set again on every bind, so a recycled holder reports to the
                    // field currently bound to it.
                    setDefectProductCallback(object: DefectProductViewHolder.DefectProductChangeCallback {
                        override fun onQuantityChanged(quantity: String?) {
                            // Null text, or text that toBigDecimal cannot parse, becomes
                            // BigDecimal.ZERO.
                            val input = quantity?.let {
                                it.toBigDecimal()?.toCeiling()
                            } ?: BigDecimal.ZERO

                            val maxAvailableValue = field.value

                            // The value goes to the callback before validation, so an out-of-range
                            // value still reaches it.
                            field.fieldCallback?.onInputFieldChanged(value = input)

                            // Clearing first removes an error left by an earlier edit once the
                            // input becomes valid.
                            hideError()
                            // The comparison uses compareTo, which ignores scale: with a bound of
                            // 5, an input of 7 shows the error, while 5.0 does not. No check runs
                            // when value is not a BigDecimal.
                            if (maxAvailableValue is BigDecimal && input > maxAvailableValue) {
                                showError(
                                    type = DefectProductViewHolder.InputErrorType.INPUT_ERROR_INVALID_WEIGHT,
                                    decimal = maxAvailableValue
                                )
                            }
                        }

                    })

                }
            }
        }
    }
}
