/*
 * Parcelable promo line with a description, a fixed expected count and an actual count that can
 * change; analytics reports only its item id.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPromoItem(
    val description: String,
    val itemId: String,
    var quantityActual: Int,
    val quantityExpected: Int
) : Parcelable {

    val analyticParams: Map<String, String>
        get() = mapOf("item_id" to itemId)
}
