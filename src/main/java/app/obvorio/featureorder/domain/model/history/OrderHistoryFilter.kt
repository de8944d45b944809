/*
 * Criteria for an order history query: a nullable responsibleId, a section and a required cutoff
 * date.
 */
package app.obvorio.featureorder.domain.model.history

import java.util.Date

data class OrderHistoryFilter(
    val responsibleId: String?,
    val section: OrderHistorySection,
    val completedBefore: Date
)
