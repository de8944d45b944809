/*
 * Pages order history by limit and offset, while the nested filter narrows results by section,
 * completion cutoff and an optional responsible id.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderHistoryCollectionsRequest(
    val filter: OrderHistoryFilterRequest,
    val limit: Int,
    val offset: Int,
) {
    data class OrderHistoryFilterRequest(
        val responsibleId: String?,
        val section: String,
        val completedBefore: String,
    )
}
