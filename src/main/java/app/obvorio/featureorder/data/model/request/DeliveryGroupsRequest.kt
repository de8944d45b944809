/*
 * Wraps a list of delivery group ID strings in one data object.
 */
package app.obvorio.featureorder.data.model.request

data class DeliveryGroupsRequest(
    val groupIds: List<String>
)
