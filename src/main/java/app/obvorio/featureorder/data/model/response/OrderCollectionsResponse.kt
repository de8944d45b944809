/*
 * Splits compact task records into separate pending and running lists.
 */
package app.obvorio.featureorder.data.model.response

data class OrderCollectionsResponse(
    val pendingTasks: List<OrderTaskCompactResponse>,
    val runningTasks: List<OrderTaskCompactResponse>
)
