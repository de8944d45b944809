/*
 * Shows one supply-defect product part as an editable piece-count field and checks it against its
 * sibling parts. bindContent installs a listener and, unless the payloads ask for errors only,
 * fills the field from the part; it then runs validation. Each edit updates handleQuantity, passes
 * the value to the caller's callback and runs validation again. After clearing the error,
 * validation checks in turn for a zero quantity, a total over the planned quantity, and another
 * part with the same production and best-before days.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import java.math.BigDecimal

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductRecordAdapter

class PartQuantityViewHolder(
    val binding: FieldProductPartQuantityBinding,
    val adapter: SupplyDefectsProductRecordAdapter
): GoodsPartQuantityViewHolder(binding) {
    data class ProductQuantityPayload(
        val productInfo: ProductInfo,
        val part: SupplyDefectProductPart,
        val partIndex: Int,
        val allParts: List<SupplyDefectProductPart>,
        val plannedQuantity: Int,
    )

    /**
     * Holds the latest quantity for this field. Binding resets it from part.quantity and blank
     * input sets it to 0. Text that fails to parse leaves the previous value.
     */
    private var handleQuantity: Int = 0

    private fun bindContentAsPiece(
        part: SupplyDefectProductPart
    ) {
        handleQuantity = part.quantity
        itemsChipsVisibility = false
        setQuantityPieceValue(R.string.product_item_unit_pc, part.quantity.toString(), adapter.editable, 2)
        setQuantityLabel(R.string.supply_defects_product_quantity_label)
    }

    private fun checkInputErrors(payload: ProductQuantityPayload) {
        hideError()
        val all = payload.allParts
        // This reads the edited value, not part.quantity, so it catches a cleared field before the
        // payload is updated.
        if(handleQuantity == 0) {
            setError(context.getString(R.string.supply_defects_snackbar_product_record_zero_quantity_in_part))
        }
        // The sum uses the quantities stored in allParts. For example, parts of 3 and 4 against a
        // planned 6 give 7 > 6, which is an error.
        var totalQuantity = 0
        all.forEach {
            totalQuantity += it.quantity
        }
        if (totalQuantity > payload.plannedQuantity) {
            setError(context.getString(R.string.supply_defects_product_quantity_input_error))
        }
        if (hasSamePart(payload.part, payload.partIndex, payload.allParts)) {
            setError(context.getString(R.string.field_input_error_same_parts))
        }
    }

    fun bindContent(
        productPayload: ProductQuantityPayload,
        callback: GoodsQuantityViewCallback,
        payloads: List<Any>? = null
    ) {
        val part = productPayload.part
        setGoodsQuantityListener(object :
            GoodsQuantityViewCallback {
            override fun onQuantityChanged(newQuantity: String?, partIndex: Int) {
                when {
                    !newQuantity.isNullOrEmpty() -> {
                        try {
                            // toInt throws on non-numeric or out-of-range text. The catch logs it,
                            // and the callback then gets the unchanged handleQuantity.
                            handleQuantity = newQuantity.toInt()
                            hideError()
                        } catch (e: Exception) {
                            Log.ec(e)
                        }
                    }
                    else -> {
                        handleQuantity = 0
                    }
                }
                callback.onQuantityChanged(handleQuantity.toString(), partIndex)
                checkInputErrors(productPayload)
            }

            override fun onDeletedWeightItem(weight: BigDecimal) {
            }

            override fun onSelectedPartWeight() {
            }
        })

        // With this payload the displayed value and handleQuantity stay untouched, and only the
        // errors are recomputed.
        val onlyUpdateErrors = payloads?.contains("PAYLOAD_UPDATE_ONLY_ERRORS") ?: false
        if (!onlyUpdateErrors) bindContentAsPiece(part)
        checkInputErrors(productPayload)
    }

    private fun hasSamePart(
        editedPart: SupplyDefectProductPart,
        editedPartIndex: Int,
        allParts: List<SupplyDefectProductPart>
    ): Boolean {
        // Returns true when any part at another index has both dates, and both match the edited
        // part's dates to the same day. The edited index is skipped, and parts missing either date
        // never match.
        return allParts.filterIndexed { index, part ->
            if (index != editedPartIndex) {
                if (part.bestBeforeDate != null && part.productionDate != null) {
                    DateUtils.isSameDay(part.bestBeforeDate, editedPart.bestBeforeDate) && DateUtils.isSameDay(
                        part.productionDate, editedPart.productionDate
                    )
                } else false
            } else false
        }.isNotEmpty()
    }
}
