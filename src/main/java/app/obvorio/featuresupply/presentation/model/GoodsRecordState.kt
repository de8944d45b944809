/*
 * Single-slot holder of the product id last recorded, queried by hasOpened and reset by clear.
 */
package app.obvorio.featuresupply.presentation.model

class GoodsRecordState {
    private var productId: String? = null

    fun clear() {
        productId = null
    }

    /**
     * A null slot becomes false, which never equals the argument; otherwise the stored id is
     * compared by string equality, so "A1" matches only "A1".
     */
    fun hasOpened(productId: String): Boolean = (this.productId ?: false) == productId

    fun setProduct(productId: String) {
        this.productId = productId
    }
}
