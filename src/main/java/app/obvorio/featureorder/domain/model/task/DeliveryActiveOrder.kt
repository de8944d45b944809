/*
 * Holds the active task, an assignment task and two lists of order groups, and lazily builds
 * flattened views of the groups in which recommended groups always come before pending ones.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

@Parcelize
data class DeliveryActiveOrder(
	val activeTask: OrderTaskCompact?,
	val assignmentTask: AssignmentTask?,
	val pendingOrderGroups: List<DeliveryOrderGroups>,
	val recommendedOrderGroups: List<DeliveryOrderGroups>,
) : Parcelable {

	/**
	 * Order ids from every group, recommended first, with duplicates kept. It is computed once,
	 * left out of the parcel and rebuilt after unparceling.
	 */
	@IgnoredOnParcel
	val listOfPendingOrdersId: List<String> by lazy {
		mutableListOf<String>().apply {
			recommendedOrderGroups.forEach { group ->
				addAll(group.orders.map { it.orderId })
			}
			pendingOrderGroups.forEach { group ->
				addAll(group.orders.map { it.orderId })
			}
		}
	}

	@IgnoredOnParcel
	val listOfPendingOrders: List<OrderDetailsCompact> by lazy {
		mutableListOf<OrderDetailsCompact>().apply {
			recommendedOrderGroups.forEach { group ->
				addAll(group.orders)
			}
			pendingOrderGroups.forEach { group ->
				addAll(group.orders)
			}
		}
	}

	@IgnoredOnParcel
	val listOfPendingGroups: List<DeliveryOrderGroups> by lazy {
		mutableListOf<DeliveryOrderGroups>().apply {
			addAll(recommendedOrderGroups)
			addAll(pendingOrderGroups)
		}
	}

	/**
	 * True only when no group holds any order and both tasks are null, so groups that exist but
	 * hold no orders still count as empty.
	 */
	fun isEmptyCollections(): Boolean {
		return listOfPendingOrdersId.isEmpty() && activeTask == null && assignmentTask == null
	}
}
