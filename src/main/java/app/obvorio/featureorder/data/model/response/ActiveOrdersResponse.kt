/*
 * Holds an optional active task and an optional assignment task, plus lists of pending and
 * recommended delivery order groups.
 */
package app.obvorio.featureorder.data.model.response

import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse

data class ActiveOrdersResponse(
    val activeTask: OrderTaskCompactResponse?,
    val assignmentTask: AssignmentTaskResponse?,
    val pendingOrderGroups : List<DeliveryOrderGroupsResponse>,
    val recommendedOrderGroups : List<DeliveryOrderGroupsResponse>
) {
    companion object{
         /**
          * Shared key string, reachable without an instance through the companion object.
          */
         const val PREF_PARAM_CACHE_DELIVERY = "pref_param_delivery_active"
    }
}
