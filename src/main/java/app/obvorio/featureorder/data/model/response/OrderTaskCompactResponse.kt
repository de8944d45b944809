/*
 * Summarises a task with type and status strings, optional dates and responsible person, and its
 * compact orders.
 */
package app.obvorio.featureorder.data.model.response

/**
 * dueDate and recommendedStartDate stay unparsed strings; orders is never null but may be empty.
 */
data class OrderTaskCompactResponse(
    val taskId: String,
    val type: String,
    val dueDate: String?,
    val recommendedStartDate: String?,
    val responsible: OrderResponsibleResponse?,
    val status: String,
    val orders: List<OrderDetailsCompactResponse>
)
