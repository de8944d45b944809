/*
 * Parcelable pairing of a product with actual and expected quantities, both of which can change in
 * place.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductOversized(
    val product: OrderProduct,
    var quantityActual: Int,
    var quantityExpected: Int,
) : Parcelable
