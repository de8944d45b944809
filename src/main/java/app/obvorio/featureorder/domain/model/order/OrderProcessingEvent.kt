/*
 * Parcelable record of one order-processing step, with its type, creation time, and optional
 * responsible party and shipping method.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class OrderProcessingEvent(
    val type: OrderProcessingEventType,
    val createdAt: Date,
    val responsible: OrderResponsible?,
    val shippingMethod: OrderTaskShippingMethod?
):Parcelable
