/*
 * Describes one delivery order group: its compact orders, plus an optional proposed responsible
 * and an optional start date kept as a String.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class DeliveryOrderGroupsResponse(

    // Заказы в группе
    val orders: List<OrderDetailsCompactResponse>,

    // Предложенные назначения
    val proposedResponsible: OrderResponsibleResponse?,

    val recommendedStartDate: String?,
)
