/*
 * Wraps a list of group id strings in one value object.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryGroupsRequest(
    val groupIds: List<String>
)
