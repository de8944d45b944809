/*
 * Binds a field for a single whole-number quantity with a unit label and upper limit taken from
 * the payload, and checks the typed value. bindContent first sets limit and unit, then installs a
 * listener that parses text into typedQty, reports it and rechecks the limit. The field content is
 * rewritten from the payload's input state unless only errors are to be refreshed. The discrepancy
 * line compares the stock count with the payload's total input, and it is recomputed only on bind.
 */
package ru.calvotor.darkstore.featureinventory.presentation.holder

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.model.QtyWrapper
import ru.calvotor.darkstore.featureinventory.presentation.model.SpecificQuantityInputState
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.presentation.utils.toStringUnit

class SpecificQuantityViewHolder(
    val binding: FieldProductPartQuantityBinding,
    val adapter: SwipeableAbstractAdapter<InventoryProductFragmentField>
) : GoodsPartQuantityViewHolder(binding) {

    /**
     * Last successfully parsed value; empty input sets it to 0.
     */
    private var typedQty = 0
    /**
     * Limit and unit label hold these values only until the first bindContent call replaces them.
     */
    private var maxQuantity = 10000
    private var qtyUnitLabel: String = context.getString(R.string.product_item_unit_pc)

    /**
     * This field never shows weight chips.
     */
    init {
        itemsChipsVisibility = false
    }


    private fun checkInputErrors() {
        // Greater or equal: with a limit of 10000, typing 10000 already shows the error.
        if (typedQty >= maxQuantity) {
            showError(
                InputErrorType.INPUT_ERROR_MORE_POSSIBLE
            )
        }

    }

    /**
     * A null stock count hides the line; for example, stock 8 and 6 entered shows "8" with the
     * current unit label.
     */
    private fun computeDiscrepancyLabel(inStockQty: Int?, typedQty: Int) {
        if (inStockQty != null && inStockQty != typedQty) {
            showSecondaryQuantityLine(
                textLabel = context.getString(R.string.inventory_product_quantity_before_inventoried_label),
                value = inStockQty.toString(),
                unitLabel = qtyUnitLabel
            )
        } else
            hideSecondaryQuantityLine()
    }


    fun bindContent(
        payload: SpecificQuantityPayload,
        callback: GoodsQuantityViewSimpleCallback,
        payloads: MutableList<Any>? = null
    ) {
        // The unit label must be resolved before the content and discrepancy line are drawn, since
        // both use qtyUnitLabel.
        maxQuantity = payload.maxQuantityValue
        qtyUnitLabel = payload.unitCode.toStringUnit(context)
        setGoodsQuantityListener(object : GoodsQuantityViewSimpleCallback {
            override fun onQuantityChanged(qText: String?, changeType: Int) {

                if (qText != null && qText.isNotEmpty()) {
                    // Text that is not a number, or too large for Int, throws here.
                    try {
                        // If parsing fails, typedQty keeps its previous value, an error is shown
                        // and nothing is reported.
                        typedQty = qText.toInt()
                        hideError()
                    } catch (ex: Exception) {
                        Log.ec(ex)
                        showError(
                            InputErrorType.INPUT_ERROR_MORE_POSSIBLE
                        )
                        return
                    }
                } else {
                    typedQty = 0
                }
                callback.onQuantityChanged(typedQty.toString(), changeType)

                checkInputErrors()
            }
        })
        // Null payloads rebind everything; a list holding "PAYLOAD_UPDATE_ONLY_ERRORS" keeps the
        // field's content and only refreshes the checks below.
        if (payloads == null) {
            bindContent(payload)
        } else {
            if (!payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
                bindContent(payload)
            }
        }
        // Uses totalInputQty.value rather than typedQty, so typing alone does not change this line
        // until the next bind.
        computeDiscrepancyLabel(payload.inStockQty, payload.totalInputQty.value)
        checkInputErrors()
    }

    /**
     * Sets typedQty from the input state before the limit check that bindContent runs afterwards.
     */
    private fun bindContent(specificPayload: SpecificQuantityPayload) {
        typedQty = specificPayload.inputState.quantity
        setQuantityPieceValue(qtyUnitLabel, typedQty.toString(), adapter.editable, 2)
        setQuantityLabel(specificPayload.inputState.inputHint)
    }

    /**
     * totalInputQty is mutable, so whatever value it holds at bind time is the one the discrepancy
     * line shows.
     */
    data class SpecificQuantityPayload(
        val inputState: SpecificQuantityInputState,
        val maxQuantityValue: Int,
        val unitCode: ProductUnitCode,
        val inStockQty: Int? = null,
        var totalInputQty: QtyWrapper
    )

}
