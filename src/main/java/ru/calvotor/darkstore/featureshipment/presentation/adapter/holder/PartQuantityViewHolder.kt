package ru.calvotor.darkstore.featureshipment.presentation.adapter.holder

import java.math.BigDecimal

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPart
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.WeightChipItem
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentProductRecordFragmentField

/*
* Класс для холдера, который отвечает за блок с информацией о количестве товара по частям
* */
class PartQuantityViewHolder(
    val binding: FieldProductPartQuantityBinding,
    val adapter: SwipeableAbstractAdapter<ShipmentProductRecordFragmentField>,
) : GoodsPartQuantityViewHolder(binding) {

    /**
     * Entered piece count, shared by the input listener, the stock line and the error checks. It
     * must be set before those run.
     */
    private var handleQuantity = 0
    /**
     * Own copy of the part's weights. Its size, not the total weight, is compared with stock.
     */
    private var handleWeightItems = ArrayList<WeightChipItem>()

    private fun bindContentAsPiece(part: ShipmentProductPart) {
        // Throws ClassCastException for a weight part. bindContent calls this only for
        // ShipmentProductPartPiece.
        val productPartPiece = part as ShipmentProductPartPiece
        handleQuantity = productPartPiece.quantity

        itemsChipsVisibility = false
        setQuantityPieceValue(
            R.string.product_item_unit_pc,
            productPartPiece.quantity.toString(),
            adapter.editable,
            2
        )
    }

    private fun bindContentAsWeight(part: ShipmentProductPart) {
        val productPartWeight = part as ShipmentProductPartWeight
        handleQuantity = 0
        handleWeightItems = ArrayList(productPartWeight.weights)

        itemsChipsVisibility = true
        hintChipGroupVisibility = false
        setQuantityKilogramValue(handleWeightItems.map { it.weight }, productPartWeight.isSelected)
        // Indices of excess weights: flags [false, true, true] give [1, 2], and those chips get
        // the delete view.
        makeDeletingChipView(handleWeightItems.mapIndexedNotNull { index, weightItem ->
            if (weightItem.isExcess) index else null
        })
    }

    // Показ строки остатков, если они есть и отличаются от введённого количества
    // !! Видимость строки остатков определяется этой функцией
    private fun showStockQuantity(part: ShipmentProductPart) {
        // The line stays hidden when stock is zero or equals the entered count. For example, stock
        // 5 with 5 entered shows nothing.
        if (part.stocksQuantity > 0 && handleQuantity != part.stocksQuantity) {
            showSecondaryQuantityLine(
                R.string.product_quantity_on_stock_label,
                part.stocksQuantity.toString(),
                R.string.product_item_unit_pc
            )
        } else {
            hideSecondaryQuantityLine()
        }
    }

    // Метод роута всех параметров на байндинг значений
    // частей товара
    fun bindContent(
        productPayload: PartQuantityPayload,
        callback: GoodsQuantityViewCallback,
        payloads: List<Any>? = null
    ) {
        // partIndex must lie within parts, or this throws IndexOutOfBoundsException.
        val part = productPayload.parts[productPayload.partIndex]

        setGoodsQuantityListener(object : GoodsQuantityViewCallback {
            override fun onQuantityChanged(quantity: String?, partIndex: Int) {
                if (!quantity.isNullOrEmpty()) {
                    try {
                        // Non-numeric input such as "1a" is only logged, keeping the previous
                        // count and error.
                        handleQuantity = quantity.toInt()
                        hideError()
                    } catch (e: Exception) {
                        Log.ec(e)
                    }
                } else {
                    // Cleared input counts as zero, so the callback receives "0".
                    handleQuantity = 0
                }
                // Sends the parsed count, not the raw text.
                callback.onQuantityChanged(handleQuantity.toString(), partIndex)
                showStockQuantity(part)
                checkInputErrors(productPayload)
            }

            override fun onSelectedPartWeight() {
                callback.onSelectedPartWeight()
            }

            override fun onDeletedWeightItem(weightItem: BigDecimal) {
                callback.onDeletedWeightItem(weightItem)
            }
        })

        // The errors-only payload skips rebinding values but still refreshes the stock line and
        // errors below.
        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            when (part) {
                is ShipmentProductPartPiece -> {
                    bindContentAsPiece(part)
                }

                is ShipmentProductPartWeight -> {
                    bindContentAsWeight(part)
                }
            }
        }
        // Runs after binding so it compares against the count just set.
        showStockQuantity(part)
        checkInputErrors(productPayload)
    }

    // Метод проверки ошибок в полях ввода количества заказанных частей товара
    fun checkInputErrors(productPayload: PartQuantityPayload) {

        // Проверка на максимально-возможное количество товаров к заказу ограниченное значением 10000
        if (handleQuantity > 10000) showError(InputErrorType.INPUT_ERROR_MORE_POSSIBLE)

        val part = productPayload.parts[productPayload.partIndex]

        // Суммарное количество единиц по всем частям
        var positionsCount = 0
        productPayload.parts.forEach {
            // Parts with itemQuantity 3 and 2 give 5.
            positionsCount += it.itemQuantity
        }

        if (part is ShipmentProductPartPiece) {
            // Сбрасываем ошибку и показываем остатки, если в задании есть позиции к отгрузке
            if (positionsCount > 0) {
                // This clears any error already shown above, then the 10000 limit is checked again
                // before the stock check runs.
                hideError()
                showStockQuantity(part)
                if (handleQuantity > 10000) showError(InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
            }
            // Проверка на количество поштучно заказанного товара на остатках
            if (handleQuantity > part.stocksQuantity) {
                setError(context.getString(R.string.shipment_product_quantity_more_than_stock))
            }
        } else if (part is ShipmentProductPartWeight) {
            // Сбрасываем ошибку и показываем остатки, если в задании есть позиции к отгрузке
            if (positionsCount > 0) {
                hideError()
                showStockQuantity(part)
            }
            // Проверка на количество весовых позиций товара на остатках
            if (handleWeightItems.size > part.stocksQuantity) {
                // Three weight chips against stock 2 is an error, whatever they weigh.
                setError(context.getString(R.string.shipment_product_quantity_more_than_stock))
            }
        }
    }

    data class PartQuantityPayload(
        val productInfo: ProductInfo,
        val parts: List<ShipmentProductPart>,
        val partIndex: Int
    )
}
