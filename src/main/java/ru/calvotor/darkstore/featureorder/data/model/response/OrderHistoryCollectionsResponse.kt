/*
 * Pairs history task entries with a total, stored separately rather than derived from the list.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryCollectionsResponse(
    val history: List<OrderHistoryTaskResponse>,
    val total: Int,
)
