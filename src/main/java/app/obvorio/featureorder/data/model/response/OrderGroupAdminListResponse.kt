/*
 * Wraps a list of admin order groups in one value.
 */
package app.obvorio.featureorder.data.model.response

data class OrderGroupAdminListResponse(
    val groups: List<OrderGroupAdminResponse>,
)
