/*
 * Groups a full name, phone and user id as non-null strings, compared by value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyTaskResponsibleResponse(
    val fullName: String,
    val phone: String,
    val userId: String,
)
