package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

// Запоминаем открытый продукт,
// чтобы при получении результата проверить, что он тот же.

class GoodsRecordState {
    private var productId: String? = null

    /**
     * Returns false after clear() or before any setProduct, so a result that arrives then fails
     * the check.
     */
    fun hasOpened(productId: String): Boolean = this.productId?.let { it == productId } ?: false

    fun setProduct(productId: String) {
        this.productId = productId
    }

    fun clear() {
        this.productId = null
    }
}
