/*
 * Pairs a list of history tasks with a separate total, which nothing here ties to the list size.
 */
package app.obvorio.featureorder.domain.model.task

data class OrderHistoryTaskCollections(
    val history: List<OrderHistoryTask>,
    val total: Int
)
