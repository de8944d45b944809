/*
 * Wraps a list of OrderGroupAdmin entries as one value.
 */
package app.obvorio.featureorder.domain.model.admin

data class OrderGroupAdminList (
    val groups: List<OrderGroupAdmin>
)
