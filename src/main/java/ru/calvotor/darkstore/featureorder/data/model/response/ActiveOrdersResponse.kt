/*
 * Carries the current active task, an assignment task, and pending and recommended delivery order
 * groups in one response.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse

/**
 * Either task may be null, while both group lists are non-null but may be empty.
 */
data class ActiveOrdersResponse(

    // Активное задание
    val activeTask: OrderTaskCompactResponse?,

    val assignmentTask: AssignmentTaskResponse?,

    // Сборные заказы
    val pendingOrderGroups: List<DeliveryOrderGroupsResponse>,

    // Рекомендованные сборные заказы
    val recommendedOrderGroups: List<DeliveryOrderGroupsResponse>,

) {
    companion object {
        /**
         * Kept in the companion so callers read it without creating an instance.
         */
        const val PREF_PARAM_CACHE_DELIVERY: String = "pref_param_delivery_active"
    }
}
