/*
 * Holds a task's identifier, status and contractor, all required and all kept as plain strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderPartnerTaskResponse(
    val taskId: String,
    val status: String,
    val contractor: String,
)
