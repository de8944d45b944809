/*
 * Carries the responsible user's id, full name and phone, all non-null strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffResponsibleResponse(
    val userId: String,
    val fullName: String,
    val phone: String
)
