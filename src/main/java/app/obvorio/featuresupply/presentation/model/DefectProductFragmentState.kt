/*
 * Remembers at most one product id so a caller can tell whether that product is already open.
 * setProduct records it, clear forgets it, and hasOpened compares against it.
 */
package app.obvorio.featuresupply.presentation.model

class DefectProductFragmentState {
    private var productId: String? = null

    fun clear() {
        productId = null
    }

    /**
     * With nothing stored, the elvis operator yields false, and false never equals a String, so
     * the result is false. With "42" stored, hasOpened("42") is true and hasOpened("7") is false.
     */
    fun hasOpened(productId: String): Boolean = (this.productId ?: false) == productId

    fun setProduct(productId: String) {
        this.productId = productId
    }
}
