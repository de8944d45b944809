/*
 * Parcelable product line with the product and two separate counts. orderedQuantity and quantity
 * are independent fields, and nothing here checks how they relate.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryProductItem(
    val orderedQuantity: Int,
    val product: OrderProduct,
    val quantity: Int
) : Parcelable
