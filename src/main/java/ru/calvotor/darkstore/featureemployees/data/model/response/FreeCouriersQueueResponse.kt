/*
 * Wraps the list of free-courier entries returned by the queue endpoint.
 */
package ru.calvotor.darkstore.featureemployees.data.model.response

data class FreeCouriersQueueResponse(
    val queue: List<FreeCourierResponse>
)
