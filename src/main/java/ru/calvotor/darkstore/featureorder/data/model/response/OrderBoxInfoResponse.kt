/*
 * Describes a box for an item: number, owner, temperature mode, expected and actual quantities,
 * and a nullable partner id.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderBoxInfoResponse(
    val itemId: String,
    val number: String,
    val temperatureMode: String,
    val quantityActual: Int,
    val quantityExpected: Int,
    val owner: String,
    val partnerId: String?
)
