/*
 * Wraps a list of admin order groups into a single value.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

data class OrderGroupAdminList(
    val groups: List<OrderGroupAdmin>
)
