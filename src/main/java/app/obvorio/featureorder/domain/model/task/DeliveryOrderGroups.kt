/*
 * Parcelable pairing of compact order details with an optional proposed responsible; the
 * responsible may be null.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so each property type must itself be parcelable.
 */
@Parcelize
data class DeliveryOrderGroups(
    val orders: List<OrderDetailsCompact>,
    val proposedResponsible: OrderResponsible?
) : Parcelable
