/*
 * Parcelable record of one ordered product line: ordered and expected counts stay fixed, while the
 * actual quantity can change in place; analytics reports only the item id.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductItem(
    val identificationMarks: List<String>,
    val itemId: String,
    val product: OrderProduct,
    val packSize: Int?,
    val orderedQuantity: Int,
    var quantityActual: Int,
    val quantityExpected: Int,
    val partnerId: String?,
    val ownerType: OrderOwnerType?
) : Parcelable {

    val analyticParams: Map<String, String>
        get() = mapOf("item_id" to itemId)

    /**
     * A null owner type counts as dark store, as does UNKNOWN, so only other named owner types
     * return false.
     */
    fun isFromDarkStore(): Boolean {
        return ownerType == null ||
            ownerType == OrderOwnerType.DARK_STORE ||
            ownerType == OrderOwnerType.UNKNOWN
    }
}
