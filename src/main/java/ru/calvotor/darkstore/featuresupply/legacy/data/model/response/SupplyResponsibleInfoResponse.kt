/*
 * Holds a responsible user's id, full name and phone as strings.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyResponsibleInfoResponse(
    val userId: String,
    val fullName: String,
    val phone: String,
)
