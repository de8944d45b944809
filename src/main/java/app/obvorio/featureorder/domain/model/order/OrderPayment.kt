/*
 * Parcelable payment summary whose helpers only test the method or whether the optional amounts
 * are present.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
class OrderPayment(
    val totalAmount: BigDecimal,
    val method: PaymentMethod,
    val discountAmount: BigDecimal?,
    val deliveryAmount: BigDecimal?,
):Parcelable {
    fun isCashPayment():Boolean{
        return method == PaymentMethod.CASH
    }
    fun hasDiscount():Boolean{
        // A zero discount still counts as present; only null means there is none.
        return discountAmount != null
    }
    fun hasDelivery():Boolean{
        return deliveryAmount != null
    }

}
