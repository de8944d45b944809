/*
 * Parcelable order line for a product, with ordered, actual and expected quantities; only
 * quantityActual can change in place.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductItem(
    val identificationMarks: List<String>,
    val itemId: String,
    val product: OrderProduct,
    val orderedQuantity: Int,
    var quantityActual: Int,
    val quantityExpected: Int,
) : Parcelable {
    /**
     * Rebuilt on every read as a fresh one-entry map keyed item_id.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "item_id" to itemId,
        )
}
