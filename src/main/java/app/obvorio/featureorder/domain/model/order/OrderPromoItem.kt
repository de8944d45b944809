/*
 * Parcelable promo line keyed by itemId; only quantityActual can change, and quantityExpected
 * stays fixed.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPromoItem(
    val description: String,
    val itemId: String,
    var quantityActual: Int,
    val quantityExpected: Int,
) : Parcelable {
    /**
     * Rebuilt on every read as a single item_id entry.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "item_id" to itemId,
        )
}
