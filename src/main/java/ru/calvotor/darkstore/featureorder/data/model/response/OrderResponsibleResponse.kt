/*
 * Holds the assigned person's id, full name and phone, all non-null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderResponsibleResponse(
    val userId: String,
    val fullName: String,
    val phone: String
)
