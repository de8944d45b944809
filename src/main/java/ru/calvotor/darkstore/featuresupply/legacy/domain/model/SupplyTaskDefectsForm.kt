/*
 * Collects defect weight readings per product id in weightProducts. After each add or update, the
 * withDefectedQuantity of every matching product is overwritten with getSum of its readings.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import java.math.BigDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSum

data class SupplyTaskDefectsForm(
    val products: ArrayList<ProductRecord>,
    val defects: List<AvailableDefectReason>,

    var isChanged: Boolean = false,
    var weightProducts: HashMap<String, ArrayList<BigDecimal>>,
) {
    /**
     * Returns zero when no product has this id.
     */
    fun getDefectQuantity(productId: String): BigDecimal =
        products.find { it.productInfo.productId == productId }?.withDefectedQuantity
            ?: BigDecimal.ZERO

    fun addWeightDefect(productId: String, weight: BigDecimal) {
        val items = weightProducts[productId]

        if (items != null) {
            items.add(weight)
        } else {
            weightProducts[productId] = arrayListOf(weight)
        }

        calculateWeightProductInDefectQuantity()
    }

    fun updateWeightDefect(productRecord: ProductRecord, weightItems: List<BigDecimal>) {
        val items = weightProducts[productRecord.productInfo.productId]

        if (items != null) {
            // Empties the existing list in place and then refills it, so the map keeps the same
            // list object.
            items.removeAll(items)
            items.addAll(weightItems)
        } else {
            weightProducts[productRecord.productInfo.productId] = ArrayList(weightItems)
        }

        calculateWeightProductInDefectQuantity()
    }

    /**
     * Recomputes every product that has readings, not only the changed one, and skips keys that
     * match no product.
     */
    private fun calculateWeightProductInDefectQuantity() {
        weightProducts.forEach { product ->
            products.find { it.productInfo.productId == product.key }?.withDefectedQuantity =
                product.value.getSum()
        }
    }

    fun hasDefectProducts() = products.find {
        // compareTo == 1 means strictly above zero and ignores scale, so 0.00 does not count.
        it.withDefectedQuantity.compareTo(BigDecimal(0)) == 1
    } != null
}
