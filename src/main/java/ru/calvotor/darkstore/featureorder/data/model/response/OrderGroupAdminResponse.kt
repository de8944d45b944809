/*
 * Carries one order group as plain data: stage, status and mode strings, optional responsible
 * people, nested groups and orders, and optional date-time strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

/**
 * Dates stay raw strings and groupId may be null, so readers must check and parse them.
 */
data class OrderGroupAdminResponse(
    val groupId: String?,
    val stage: String,
    val status: String,
    val operationMode: String,
    val responsible: OrderResponsibleResponse?,
    val proposedResponsible: OrderResponsibleResponse?,
    val shippingMethod: String?,
    val groups: List<OrderGroupDetailResponse>,
    val orders: List<OrderDetailsResponse>,
    val recommendedStartDate: String?,
    val plannedPackBagDatetime: String?,
    val plannedExitDatetime: String?,
)
