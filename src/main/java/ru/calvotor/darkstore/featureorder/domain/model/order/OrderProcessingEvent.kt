package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import java.util.Date

/** Shipping/picking event in an Order. */
@Parcelize
data class OrderProcessingEvent(
    val type: OrderProcessingEventType,
    val createdAt: Date,
    val responsible: OrderResponsible?,
    val shippingMethod: OrderTaskShippingMethod?
) : Parcelable
