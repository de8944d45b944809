/*
 * Holds one box's acceptance flag and its number, owner and temperature mode as non-null strings.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyBoxInfoResponse(
    val isAccepted: Boolean,
    val number: String,
    val owner: String,
    val temperatureMode: String,
)
