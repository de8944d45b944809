/*
 * Parcelable history record for one order group, holding its orders, section, responsible,
 * shipping method and acceptance and completion times.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Only completedAt, responsible and shippingMethod may be null, and Parcelize requires each
 * property type to be parcelable.
 */
@Parcelize
data class OrderHistoryTask(
    val groupId: String,
    val acceptedAt: Date,
    val completedAt: Date?,
    val orders: List<OrderHistoryDetails>,
    val responsible: OrderResponsible?,
    val section: OrderHistorySection,
    val shippingMethod: OrderTaskShippingMethod?,
) : Parcelable
