/*
 * Pairs an OrderProduct with an integer quantity; @Parcelize generates the Parcelable code, so
 * instances can go into a Bundle.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryOversizedItem(
    val product: OrderProduct,
    val quantity: Int
) : Parcelable
