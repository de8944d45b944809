/*
 * Describes one order part and its user role; the user, full name and task may each be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderPartResponse(
    val orderPartId: String,
    val userId: String?,
    val userRole: String,
    val fullName: String?,
    val taskId: String?,
)
