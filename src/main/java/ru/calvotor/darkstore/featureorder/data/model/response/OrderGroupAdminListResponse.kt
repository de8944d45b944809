/*
 * Holds one list of order group responses as a single wrapper object.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderGroupAdminListResponse(
    val groups: List<OrderGroupAdminResponse>,
)
