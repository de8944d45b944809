/*
 * Response body from the event endpoint; result may be absent.
 */
package ru.calvotor.corecolibri.source.remote

data class ApiResponse(
    val result: String?
)
