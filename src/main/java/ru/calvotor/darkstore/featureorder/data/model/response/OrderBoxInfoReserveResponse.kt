/*
 * Holds a box number and owner; fields match OrderBoxInfoCompactResponse but the type is separate.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderBoxInfoReserveResponse(
    val number: String,
    val owner: String
)
