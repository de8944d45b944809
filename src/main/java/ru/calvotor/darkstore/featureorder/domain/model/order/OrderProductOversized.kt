/*
 * Parcelable record of an oversized product whose actual and expected quantities can both change;
 * its analytics keys come from the wrapped product's id and name.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductOversized(
    val product: OrderProduct,
    val ownerType: OrderOwnerType?,
    val partnerId: String?,
    var quantityActual: Int,
    var quantityExpected: Int
) : Parcelable {

    val analyticParams: Map<String, String>
        get() = mapOf("product_id" to product.productId, "product_name" to product.name)
}
