/*
 * Pairs a box number with its temperature mode, both held as strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderBoxInfoRequest(
    val temperatureMode: String,
    val number: String,
)
