/*
 * Remembers one opened product id so that a later result can be checked against it; clear forgets
 * it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

class DefectProductFragmentState {
    private var productId: String? = null

    /**
     * Returns false when no id is set.
     */
    fun hasOpened(productId: String): Boolean = this.productId?.let { it == productId } ?: false

    fun setProduct(productId: String) {
        this.productId = productId
    }

    fun clear() {
        this.productId = null
    }
}
