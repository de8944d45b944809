/*
 * Holds a delivery interval's start and end times as plain strings, with no format check here.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderDeliveryIntervalResponse(
    val startTime: String,
    val endTime: String,
)
