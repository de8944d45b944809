/*
 * Carries one history task: a group of orders with an accepted time and a possibly absent
 * completed time, plus optional responsible and shipping method, all times kept as plain strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryTaskResponse(
    val groupId: String,
    val acceptedAt: String,
    val completedAt: String?,
    val orders: List<OrderHistoryDetailsResponse>,
    val responsible: OrderResponsibleResponse?,
    val section: String,
    val shippingMethod: String?,
)
