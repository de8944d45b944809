/*
 * Keeps one selected part index per product id, and each add overwrites the earlier one.
 * hasSelectedPart treats a product with no recorded choice as selected at index 0 only.
 * hasSelectedPartInProduct needs a recorded index no higher than the record's largest part index.
 */
package app.obvorio.featuresupply.domain.model

class SupplyWeightSelectedPart {
    private val items = hashMapOf<String, Int>()

    fun addSelectedPart(productId: String, partIndex: Int = 0) {
        items[productId] = partIndex
    }

    private fun hasProduct(productId: String) = items.containsKey(productId)
    fun getItem(productId: String) = items[productId]

    fun hasSelectedPart(productId: String, partIndex: Int): Boolean {
        if (!hasProduct(productId)) {
            if (partIndex == 0) return true
        } else {
            return items[productId]?.let { partIndex == it } ?: false
        }

        return false
    }

    fun hasSelectedPartInProduct(productRecord: ProductRecord): Boolean {
        val productId = productRecord.productInfo.productId

        if (hasProduct(productId)) {
            return items[productId]?.let { selectedPartIndex ->
                val maxAvailablePartIndex = productRecord.parts.maxOf { it.partIndex }
                maxAvailablePartIndex >= selectedPartIndex
            } ?: false
        }

        return false
    }
}
