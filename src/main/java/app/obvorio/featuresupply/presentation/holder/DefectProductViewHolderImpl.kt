/*
 * Binds one product's defect entry: it shows the defective quantity in a unit-specific input,
 * lists the defect reasons as single-choice rows, and reports edits through a DefectValueCallback.
 * bindContent sets reasonVisibility from the record, fills the quantity field, installs the
 * quantity listener, and then preselects the record's defect and builds the reason adapter. The
 * shared AvailableDefectReason objects hold the selection, and both the quantity listener and the
 * reason callbacks read and change it. The bottom button is asked to show only when a reason is
 * selected and reasonVisibility is true.
 */
package app.obvorio.featuresupply.presentation.holder

import android.text.InputType

import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldProductDefectBinding
import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.presentation.getQuantityWithType
import app.obvorio.featuresupply.presentation.toBigDecimal
import app.obvorio.featuresupply.presentation.toCeiling
import app.obvorio.featuresupply.presentation.toStringWithComma
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectReasonAdapter
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField

import java.math.BigDecimal

class DefectProductViewHolderImpl(binding: FieldProductDefectBinding) : DefectProductViewHolder(binding) {

    /**
     * Builds a new adapter on each call, wrapping every reason in a field whose checkbox callback
     * keeps the choice exclusive.
     */
    private fun fillReasonAdapter(
        defects: List<AvailableDefectReason>,
        fieldCallback: ProductDefectFragmentField.DefectValueCallback
    ) {
        val defectReasonAdapter = SupplyGoodsDefectReasonAdapter()
        val reasonsList = defects.map { defect ->

            ProductDefectFragmentField(
                ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON,
                defect,
                itemDefectReasonCallback = object : ProductDefectFragmentField.DefectReasonCallback {
                    override fun onChangeChecked(isChecked: Boolean) {
                        // Clearing every flag first makes checking one reason uncheck the others,
                        // and unchecking leaves no reason selected.
                        defects.forEach { it.selected = false }

                        defects.find { it.defectReason.id == defect.defectReason.id }
                            ?.selected = isChecked

                        fieldCallback.onDefectReasonChanged(defect)
                        // Rebuilds the whole list so every row redraws with the updated flags, not
                        // only the toggled row.
                        fillReasonAdapter(defects, fieldCallback)

                        // The button stays hidden while the quantity is zero (reasonVisibility
                        // false), even if a reason is checked.
                        if (isChecked && reasonVisibility) {
                            fieldCallback.onVisibilityBottomBtn(true)
                        } else {
                            fieldCallback.onVisibilityBottomBtn(false)
                        }
                    }
                }
            )
        }

        defectReasonAdapter.replace(reasonsList)
        defectReasonAdapter.notifyDataSetChanged()
        setDefectReasonAdapter(defectReasonAdapter)
    }


    fun bindContent(
        productRecord: ProductRecord,
        defectForm: SupplyTaskDefectsForm?,
        fieldCallback: ProductDefectFragmentField.DefectValueCallback,
        editable: Boolean
    ) {
        rootView.setPadding(
            rootView.paddingLeft,
            context.resources.getDimension(R.dimen.supply_part_margin_top).toInt(),
            rootView.paddingRight,
            rootView.paddingBottom
        )

        quantityVisibility = true
        // Uses the toCeiling value here, while the check below compares the raw quantity.
        reasonVisibility = productRecord.defect != null && productRecord.withDefectedQuantity.toCeiling() > BigDecimal.ZERO

        if (productRecord.withDefectedQuantity > BigDecimal.ZERO && productRecord.defect != null)
            // For a record that already has a defect and a positive quantity, this passes the
            // label with the quantity and unit but keeps the button hidden.
            fieldCallback.onVisibilityBottomBtn(
                false,
                context.getString(
                    R.string.supply_button_defect_product_defective,
                    context.getQuantityWithType(productRecord.productInfo.unitCode, productRecord.withDefectedQuantity)
                )
            )

        when (productRecord.productInfo.unitCode) {
            // BigDecimal.toInt drops the fraction, so 2.7 shows as "2", and a quantity of zero or
            // less leaves the field empty.
            QuantityUnit.UNKNOWN, QuantityUnit.PIECE -> setQuantityValue(
                R.string.supply_item_unit_pc,
                productRecord.withDefectedQuantity.takeIf { it > BigDecimal.ZERO }?.toInt()?.toString(),
                editable,
                InputType.TYPE_CLASS_NUMBER
            )

            // Kilograms keep their fraction and allow decimal input.
            QuantityUnit.KILOGRAM -> setQuantityValue(
                R.string.supply_item_unit_kg,
                productRecord.withDefectedQuantity.takeIf { it > BigDecimal.ZERO }?.toStringWithComma(),
                editable,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )

            else -> {}
        }

        setDefectProductCallback(object : DefectProductChangeCallback {
            override fun onQuantityChanged(quantity: String?) {
                hideError()

                // Empty input only hides the button; reasonVisibility and the error state stay as
                // they are.
                if (quantity != null && quantity.isNotEmpty()) {
                    // If the input doesn't parse, toBigDecimal gives null and nothing happens
                    // after hideError.
                    quantity
                        .toBigDecimal()
                        ?.toCeiling()
                        ?.let {
                            // Uses compareTo because BigDecimal.equals also compares scale, so
                            // 0.00 would not equal ZERO.
                            if (it.compareTo(BigDecimal.ZERO) != 0) {
                                reasonVisibility = true
                                fieldCallback.onQuantityChanged(it.toStringWithComma(), productRecord)
                            } else {
                                reasonVisibility = false
                                showError(InputErrorType.INPUT_ERROR_ZERO_COUNT)
                            }

                            // With no defect form or no defects list, the button's visibility is
                            // left unchanged.
                            defectForm?.defects?.let { defects ->
                                if (defects.find { it.selected } != null) {
                                    fieldCallback.onVisibilityBottomBtn(reasonVisibility)
                                } else {
                                    fieldCallback.onVisibilityBottomBtn(false)
                                }
                            }
                        }
                } else {
                    fieldCallback.onVisibilityBottomBtn(false)
                }
            }
        })

        // Marks the reason whose id matches the record's defect; if no id matches, or the record
        // has no defect, no reason is selected.
        defectForm?.defects?.let { defects ->
            defects.forEach { it.selected = false }

            defects.find { it.defectReason.id == productRecord.defect?.id }
                ?.selected = true


            fillReasonAdapter(defects, fieldCallback)
        }
    }
}
