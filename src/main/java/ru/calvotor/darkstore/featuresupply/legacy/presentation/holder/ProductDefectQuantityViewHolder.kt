/*
 * Quantity input for a defective product, in either piece or weight mode. Both bind methods first
 * call bindViews, which installs a listener. The listener turns edits and deleted weights into
 * integer values for DefectValueCallback and validates the typed amount against zero and
 * maxQuantity. Piece mode hides the chips and shows an integer count. Weight mode shows chips
 * built from gram values converted to kilograms.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import java.math.BigDecimal
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartQuantityBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toBigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toCeiling
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyProductDefectFragmentField

class ProductDefectQuantityViewHolder(binding: FieldGoodsPartQuantityBinding) : GoodsPartQuantityViewHolder(binding) {

    private fun bindViews(
        maxQuantity: BigDecimal?,
        editCallback: SupplyProductDefectFragmentField.DefectValueCallback?
    ) {
        setReasonVisibility(false)
        setGoodsQuantityListener(
            object : GoodsQuantityViewCallback {
                override fun onSelectedPartWeight() {
                }

                // Weights arrive in kilograms and are sent back as whole grams. For example, 1.25
                // becomes 1250; toInt drops any fraction left after the multiplication.
                override fun onDeleteWeightItem(quantity: List<BigDecimal>) {
                    editCallback?.onDeleteWeightItem(quantity.map { weight ->
                        weight.multiply(BigDecimal(1000)).toInt()
                    })
                }

                // Errors are cleared first and then re-checked on every change. The parsed value
                // is reported to the callback before validation, so out-of-range values still
                // reach it.
                override fun onQuantityChanged(quantity: String?, defectReasonId: Int) {
                    hideError()
                    // Null, empty or unparsable text counts as zero; otherwise the value is passed
                    // through toCeiling before it is used.
                    val parsedQuantity = if (quantity.isNullOrEmpty()){
                        BigDecimal.ZERO
                    } else{ quantity.toBigDecimal()?.toCeiling() ?: BigDecimal.ZERO}
                    editCallback?.onQuantityChanged(parsedQuantity.toInt())
                    // compareTo is used instead of equals so that a value such as 0.00 with a
                    // different scale still counts as zero.
                    if (parsedQuantity.compareTo(BigDecimal.ZERO) == 0) {
                        showError(InputErrorType.INPUT_ERROR_ZERO_COUNT)
                    }
                    // No upper check is made when maxQuantity is null. If maxQuantity is 5 and the
                    // user types 6, the over-limit error is shown.
                    if (maxQuantity != null && parsedQuantity > maxQuantity) {
                        showError(InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
                    }
                }
            }
        )
    }

    fun bindAsPiece(
        currentQuantity: Int,
        maxQuantity: BigDecimal?,
        editCallback: SupplyProductDefectFragmentField.DefectValueCallback?
    ) {
        bindViews(maxQuantity, editCallback)
        setItemsChipsVisibility(false)
        // The piece count is shown as plain integer text.
        setQuantityPieceValue(R.string.product_item_unit_pc, currentQuantity.toString(), true, 2)
    }

    fun bindAsWeight(
        currentWeightsInGrams: List<Int>,
        maxQuantity: BigDecimal?,
        editCallback: SupplyProductDefectFragmentField.DefectValueCallback?
    ) {
        bindViews(maxQuantity, editCallback)
        setItemsChipsVisibility(true)
        // Each stored gram value becomes its own kilogram entry, so the chips line up with
        // currentWeightsInGrams one to one.
        setQuantityKilogramValue(currentWeightsInGrams.map { BigDecimal(it).gramsToKilograms() }, false)
    }
}
