/*
 * Fills the payment field of an order with the payment method name, the total amount and, when
 * present, delivery and discount amounts. bindContent builds the method-and-total part and
 * getPriceDetailsString builds the optional price details, and the two are joined into one text
 * value.
 */
package app.obvorio.featureorder.presentation.holder

import android.content.Context

import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.utils.extentions.getFormattedDecimal
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.PaymentMethod
import app.obvorio.featureorder.presentation.utils.getPaymentMethodString

import java.math.BigDecimal

class OrderPaymentDetailsViewHolder(
    binding: FieldTextAttributeBinding
) : TextFieldViewHolder(binding) {

    fun bindContent(
        totalAmount: BigDecimal,
        discountAmount: BigDecimal?,
        deliveryAmount: BigDecimal?,
        paymentMethod: PaymentMethod
    ) {
        setClickable(false)
        setHeaderValue(R.string.order_info_label_payment)

        // The method name and the formatted total are split by a newline.
        val initialLine = "${context.getPaymentMethodString(paymentMethod)}\n${context.getString(
            R.string.picking_payment_total, totalAmount.getFormattedDecimal())}"
        val secondLine = getPriceDetailsString(discountAmount, deliveryAmount, context)
        // The price details are appended after a single space only when they are non-empty, so an
        // order without delivery or discount shows just the method and the total.
        setTextValue("$initialLine${if (!secondLine.isNullOrEmpty()) " $secondLine" else ""}")
    }

    private fun getPriceDetailsString(discount: BigDecimal?, delivery: BigDecimal?, context: Context): String? {
        // compareTo ignores scale, so 0.00 counts as zero here just like 0. For example, a
        // discount of 0.00 with a delivery of 150 yields only the delivery string. Null amounts
        // are never shown.
        val isShowDelivery = delivery != null && delivery.compareTo(BigDecimal.ZERO) != 0
        val isShowDiscount = discount != null && discount.compareTo(BigDecimal.ZERO) != 0
        val deliveryString = delivery?.getFormattedDecimal()
        val discountString = discount?.getFormattedDecimal()

        return when {
            // In the combined format the discount is passed before the delivery.
            isShowDelivery && isShowDiscount -> context.getString(
                R.string.picking_payment_delivery_and_discount,
                discountString,
                deliveryString
            )
            isShowDelivery -> context.getString(R.string.picking_payment_delivery, deliveryString)
            isShowDiscount -> context.getString(R.string.picking_payment_discount, discountString)
            else -> null
        }
    }
}
