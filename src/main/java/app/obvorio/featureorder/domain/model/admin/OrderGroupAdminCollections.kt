/*
 * Holds twelve lists of OrderGroupAdmin, each empty by default, and reports whether all of them,
 * or one of three groups of them, are empty. The picking group has three lists, the delivery group
 * four and the hub-delivery group five, so together the groups cover every list exactly once.
 * @Parcelize generates the Parcel code from these constructor properties.
 */
package app.obvorio.featureorder.domain.model.admin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderGroupAdminCollections(
    val adminPickingAssigned: List<OrderGroupAdmin> = listOf(),
    val adminDeliveryAssigned: List<OrderGroupAdmin> = listOf(),
    val adminHubDeliveryAssigned: List<OrderGroupAdmin> = listOf(),
    val acceptanceWaiting: List<OrderGroupAdmin> = listOf(),
    val hubDeliveryRunning: List<OrderGroupAdmin> = listOf(),
    val hubDeliveryPending: List<OrderGroupAdmin> = listOf(),
    val hubDeliveryWaiting: List<OrderGroupAdmin> = listOf(),
    val deliveryRunning: List<OrderGroupAdmin> = listOf(),
    val deliveryPending: List<OrderGroupAdmin> = listOf(),
    val deliveryWaiting: List<OrderGroupAdmin> = listOf(),
    val pickingRunning: List<OrderGroupAdmin> = listOf(),
    val pickingWaiting: List<OrderGroupAdmin> = listOf(),
) : Parcelable {
    /**
     * True only when all twelve lists are empty, which equals all three group checks below being
     * true. For example, one item in acceptanceWaiting makes this false and
     * isHubDeliveryEmptyCollections false, while the picking and delivery checks stay true.
     */
    fun isEmptyCollections(): Boolean {
        return adminPickingAssigned.isEmpty() && adminDeliveryAssigned.isEmpty() &&
            adminHubDeliveryAssigned.isEmpty() && acceptanceWaiting.isEmpty() &&
            hubDeliveryRunning.isEmpty() && hubDeliveryPending.isEmpty() &&
            hubDeliveryWaiting.isEmpty() && deliveryRunning.isEmpty() && deliveryPending.isEmpty() &&
            deliveryWaiting.isEmpty() && pickingRunning.isEmpty() && pickingWaiting.isEmpty()
    }

    fun isPickingEmptyCollections(): Boolean {
        return adminPickingAssigned.isEmpty() && pickingRunning.isEmpty() &&
            pickingWaiting.isEmpty()
    }

    fun isDeliveryEmptyCollections(): Boolean {
        return adminDeliveryAssigned.isEmpty() && deliveryRunning.isEmpty() &&
            deliveryPending.isEmpty() && deliveryWaiting.isEmpty()
    }

    /**
     * acceptanceWaiting is counted in this hub-delivery group, not in the delivery group.
     */
    fun isHubDeliveryEmptyCollections(): Boolean {
        return adminHubDeliveryAssigned.isEmpty() && acceptanceWaiting.isEmpty() &&
            hubDeliveryRunning.isEmpty() && hubDeliveryPending.isEmpty() &&
            hubDeliveryWaiting.isEmpty()
    }
}
