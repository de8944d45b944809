/*
 * Binds one product's defect entry: the defective quantity field, its unit, and a single-choice
 * list of defect reasons. bindContent fills the quantity, sets which sections are visible,
 * attaches a quantity listener, and then builds the reason list through fillReasonAdapter. Each
 * reason item's callback changes the shared selected flags on the form's AvailableDefectReason
 * objects and rebuilds the adapter. Both the quantity and reason paths report to the same
 * DefectValueCallback, which decides whether the bottom button is shown.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.text.InputType
import java.math.BigDecimal.ZERO
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldProductDefectBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toBigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toCeiling
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectReasonAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField

class DefectProductViewHolderImpl constructor(
    binding: FieldProductDefectBinding
) : DefectProductViewHolder(binding) {

    /**
     * Builds a new adapter from list each time it is called and installs it on the holder, so the
     * displayed checks always follow the selected flags held in list.
     */
    private fun fillReasonAdapter(
        list: List<AvailableDefectReason>,
        fragmentCallback: ProductDefectFragmentField.DefectValueCallback
    ) {

        SupplyGoodsDefectReasonAdapter().apply {
            replace(
                list.map {
                    ProductDefectFragmentField(
                        ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON,
                        it,
                        fieldCallback = object : ProductDefectFragmentField.DefectReasonCallback {
                            override fun onChangeChecked(checked: Boolean) {
                                // Clears every flag first, so at most one reason stays selected;
                                // unchecking the current reason leaves none selected.
                                list.forEach {
                                    it.selected = false
                                }
                                // Here it is the reason this item was built for, not a forEach
                                // element, so only that reason takes the new checked state.
                                list.firstOrNull { prod -> prod.defectReason.id == it.defectReason.id }
                                    ?.let { item -> item.selected = checked }
                                fragmentCallback.onDefectReasonChanged(it)
                                // Rebuilds the list so the other rows show their cleared flags.
                                fillReasonAdapter(list, fragmentCallback)
                                // The button is shown only when a reason is checked and the reason
                                // section is visible.
                                if (checked && getReasonVisibility())
                                    fragmentCallback.onVisibilityBottomBtn(true)
                                else fragmentCallback.onVisibilityBottomBtn(false)
                            }
                        }
                    )
                }
            )
        }.run {
            notifyDataSetChanged()
            this@DefectProductViewHolderImpl.setDefectReasonAdapter(this@run)
        }
    }

    fun bindContent(
        productRecord: ProductRecord,
        defectForm: SupplyTaskDefectsForm?,
        fieldCallback: ProductDefectFragmentField.DefectValueCallback,
        isEditable: Boolean
    ) {

        rootView.apply {
            setPadding(
                paddingLeft,
                this@DefectProductViewHolderImpl.context.resources.getDimension(R.dimen.supply_part_margin_top)
                    .toInt(),
                paddingRight,
                paddingBottom
            )
        }
        setQuantityVisibility(true)
        // The reason section is shown only for a record that already has a defect and a defective
        // quantity above zero.
        setReasonVisibility(productRecord.defect != null
                && productRecord.withDefectedQuantity.toCeiling() > ZERO)

        if (productRecord.withDefectedQuantity > ZERO && productRecord.defect != null)
            fieldCallback.onVisibilityBottomBtn(
                false,
                context.getString(
                    R.string.supply_button_defect_product_defective,
                    context.getQuantityWithType(
                        productRecord.productInfo.unitCode,
                        productRecord.withDefectedQuantity
                    )
                )
            )

        // Zero quantities are shown as an empty field (null) rather than 0.
        when (productRecord.productInfo.unitCode) {
            QuantityUnit.KILOGRAM -> {
                setQuantityValue(
                    R.string.supply_item_unit_kg,
                    if (productRecord.withDefectedQuantity > ZERO) productRecord.withDefectedQuantity.toStringWithComma() else null,
                    isEditable
                )
            }
            // These units only allow whole numbers: toInt drops the fraction, so 2.7 is shown as
            // "2".
            QuantityUnit.PIECE, QuantityUnit.MILLILITER, QuantityUnit.UNKNOWN -> {
                setQuantityValue(
                    R.string.supply_item_unit_pc,
                    if (productRecord.withDefectedQuantity > ZERO) productRecord.withDefectedQuantity.toInt()
                        .toString() else null,
                    isEditable,
                    InputType.TYPE_CLASS_NUMBER
                )
            }
            else -> {}
        }

        setDefectProductCallback(
            object :
                DefectProductChangeCallback {
                // Empty input only hides the button. Input that does not parse does nothing beyond
                // clearing the error.
                override fun onQuantityChanged(s: String?) {
                    hideError()
                    if (s != null && s.length > 0) {
                        s.toBigDecimal()?.run {
                            toCeiling()?.run {
                                // A value equal to zero hides the reasons and shows an error
                                // without reporting the quantity. Any other value is passed on
                                // with a comma.
                                if (compareTo(ZERO) != 0) {
                                    setReasonVisibility(true)
                                    fieldCallback.onQuantityChanged(
                                        toStringWithComma(),
                                        productRecord
                                    )
                                } else {
                                    setReasonVisibility(false)
                                    showError(InputErrorType.INPUT_ERROR_ZERO_COUNT)
                                }
                                // When the form or its defects are null, the button state is left
                                // unchanged.
                                defectForm?.defects?.let { defects ->
                                    defects.firstOrNull { it.selected }?.let {
                                        fieldCallback.onVisibilityBottomBtn(getReasonVisibility())
                                    } ?: fieldCallback.onVisibilityBottomBtn(false)
                                }
                            }
                        }
                    } else fieldCallback.onVisibilityBottomBtn(false)
                }
            }
        )

        // Marks only the reason matching the record's saved defect id, clearing the others, before
        // the adapter is built.
        defectForm?.defects?.apply {
            forEach {
                it.selected = false
            }
            firstOrNull { it.defectReason.id == productRecord.defect?.id }?.selected = true
            fillReasonAdapter(this, fieldCallback)
        }
    }
}
