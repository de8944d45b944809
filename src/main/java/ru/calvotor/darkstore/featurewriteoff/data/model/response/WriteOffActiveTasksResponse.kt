/*
 * Holds the list of write-off task responses as one payload.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffActiveTasksResponse(
    val tasks: List<WriteOffTaskResponse>,
)
