/*
 * Wraps a list of history tasks with a separately supplied total count.
 */
package app.obvorio.featureorder.data.model.response

data class OrderHistoryCollectionsResponse(
    val history: List<OrderHistoryTaskResponse>,
    val total: Int
)
