/*
 * Holds one box entry: number, owner, integer quantity and temperature mode.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryBoxItemResponse(
    val number: String,
    val owner: String,
    val quantity: Int,
    val temperatureMode: String,
)
