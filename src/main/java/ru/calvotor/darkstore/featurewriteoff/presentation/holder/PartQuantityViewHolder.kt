/*
 * Binds a write-off part's quantity field, showing either a piece count or a group of weight chips
 * depending on the part's concrete type. handleQuantity and handleWeightItems hold the last bound
 * or typed values, and the error checks compare these against the cap and the stock level.
 * bindContent first installs a listener that forwards chip events. On each typed change, that
 * listener parses the count, reports it, refreshes the stock line and re-runs the checks.
 * bindContent then fills the views, unless the payload asks for errors only, and finishes with the
 * same stock and error pass.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder

import android.text.InputType
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductPartPayload
import ru.calvotor.darkstore.featurewriteoff.domain.model.WeightChipItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPart
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField

class PartQuantityViewHolder(
    val binding: FieldProductPartQuantityBinding,
    val adapter: SwipeableAbstractAdapter<WriteOffProductFragmentField>
) : GoodsPartQuantityViewHolder(binding) {
    /**
     * This is the current piece count. It is set from the bound part and from typed input, and it
     * becomes 0 when the input is cleared.
     */
    private var handleQuantity: Int = 0
    /**
     * Weight entries of the bound part. For weight parts, the stock check compares their count
     * with stocksQuantity.
     */
    var handleWeightItems = arrayListOf<WeightChipItem>()

    private fun bindContentAsPiece(item: WriteOffProductPiecePartItem) {
        handleQuantity = item.quantityActual
        itemsChipsVisibility = false
        setQuantityPieceValue(
            R.string.product_item_unit_pc,
            item.quantityActual.toString(),
            adapter.editable,
            InputType.TYPE_CLASS_NUMBER
        )
    }

    private fun bindContentAsWeight(item: WriteOffProductWeightPartItem) {
        handleWeightItems = item.weights
        itemsChipsVisibility = true
        hintChipGroupVisibility = true
        setQuantityKilogramValue(handleWeightItems.map { it.weight }, item.isSelected)
        // The indices of entries flagged isExcess are passed to makeDeletingChipView. For example,
        // weights with the second and fourth entries flagged yield [1, 3].
        makeDeletingChipView(handleWeightItems.mapIndexedNotNull { index, weightItem ->
            if (weightItem.isExcess) {
                index
            } else {
                null
            }
        })
    }

    private fun checkInputErrors(
        part: WriteOffProductPart,
        totalQuantity: Int
    ) {
        // Any count above one million raises the too-many error.
        if (handleQuantity > 1_000_000) {
            showError(InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
        }
        // This runs after the cap check, so a positive total across all parts hides an earlier
        // error unless the count is over the cap. The stock checks below can then set an error again.
        if (totalQuantity > 0) {
            if (handleQuantity <= 1_000_000) hideError()
            part.stocksQuantity?.run {
                showStockQuantity(this.toInt())
            }
        }
        // For pieces, the typed count is compared with stock; for weight parts, the number of
        // weight entries is compared. In both cases stock is stocksQuantity truncated with toInt.
        // Any other part type gets no stock check.
        part.stocksQuantity?.run {
            if (part is WriteOffProductPiecePartItem) {
                if (handleQuantity > toInt()) {
                    setError(context.getString(R.string.write_off_product_quantity_more_than_stock))
                }
            } else if (part is WriteOffProductWeightPartItem) {
                if (handleWeightItems.size > toInt()) {
                    setError(context.getString(R.string.write_off_product_quantity_more_than_stock))
                }
            }
        }
    }

    private fun showStockQuantity(stockQuantity: Int) {
        // The secondary stock line appears only when stock is positive and differs from the count.
        // With stock 5, a count of 3 shows the line and a count of 5 hides it.
        if (stockQuantity > 0 && handleQuantity != stockQuantity) {
            showSecondaryQuantityLine(
                R.string.product_quantity_on_stock_label,
                stockQuantity.toString(),
                R.string.product_item_unit_pc
            )
        } else {
            hideSecondaryQuantityLine()
        }
    }

    fun bindContent(
        productData: ProductPartPayload,
        fieldCallback: GoodsQuantityViewCallback,
        payloadUpdateViaDiffUtil: MutableList<Any>? = null
    ) {
        val partItem = productData.product.parts[productData.partIndex] as WriteOffProductPart
        // The listener is replaced on every bind, so it always captures the current part and
        // payload.
        setGoodsQuantityListener(object : GoodsQuantityViewCallback {
            override fun onSelectedPartWeight() {
                fieldCallback.onSelectedPartWeight()
            }

            override fun onDeletedWeightItem(item: BigDecimal) {
                fieldCallback.onDeletedWeightItem(item)
            }

            override fun onQuantityChanged(num: String?, position: Int) {
                // Text that fails to parse is logged and leaves handleQuantity at its previous
                // value, which is still reported below. Empty or null input reports 0.
                if (!num.isNullOrEmpty()) {
                    try {
                        handleQuantity = num.toInt()
                        hideError()
                    } catch (e: Exception) {
                        Log.ec(e)
                    }
                } else {
                    handleQuantity = 0
                }
                fieldCallback.onQuantityChanged(handleQuantity.toString(), position)
                partItem.stocksQuantity?.run {
                    showStockQuantity(this.toInt())
                }
                // The total adds productsQuantity across every part of the product, not just this
                // one, and checkInputErrors uses it to decide whether to hide the error.
                var totalQuantity = 0
                productData.product.parts.forEach {
                    totalQuantity += it.productsQuantity
                }
                checkInputErrors(partItem, totalQuantity)
            }
        })
        // The same errors-only marker as in the date holder skips refilling the views. The stock
        // line and error checks below still run.
        if (payloadUpdateViaDiffUtil == null || !payloadUpdateViaDiffUtil.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            when (partItem) {
                is WriteOffProductPiecePartItem -> {
                    bindContentAsPiece(partItem)
                }

                is WriteOffProductWeightPartItem -> {
                    bindContentAsWeight(partItem)
                }
            }
        }
        partItem.stocksQuantity?.run {
            showStockQuantity(this.toInt())
        }
        // This recomputes the same total as the listener, so a bound view gets the same error
        // state that typing would produce.
        var totalQuantity = 0
        productData.product.parts.forEach {
            totalQuantity += it.productsQuantity
        }
        checkInputErrors(partItem, totalQuantity)
    }
}
