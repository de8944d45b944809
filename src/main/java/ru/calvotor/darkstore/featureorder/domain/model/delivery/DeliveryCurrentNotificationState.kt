/*
 * Holds a show-or-hide request for one task's delivery notification. It can carry the destination
 * and due date, a silent flag and a delay before the request takes effect.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

import java.util.Date
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination

data class DeliveryCurrentNotificationState(
  val taskId: String,
  val state: NotificationState,
  val currentNotification: CurrentNotification? = null,
  val isSilent: Boolean = false,
  val delay: Long = NO_DELAY,
) {
  enum class NotificationState {
    SHOW,
    HIDE
  }

  data class CurrentNotification(
    val deliveryDestination: OrderDeliveryDestination,
    val dueDate: Date?,
  )

  companion object {
    /**
     * NO_DELAY is the default; DELAY is the other preset value callers can pass as delay.
     */
    const val NO_DELAY = 0L
    const val DELAY = 10_000L
  }
}
