/*
 * Links one group's due date, status and warehouse to its order IDs.
 */
package app.obvorio.featureorder.data.model.response

data class OrderGroupDetailResponse(
    val groupId: String,
    val dueDate: String,
    val orderIds: List<String>,
    val status: String,
    val warehouse: OrderWarehouseResponse,
)
