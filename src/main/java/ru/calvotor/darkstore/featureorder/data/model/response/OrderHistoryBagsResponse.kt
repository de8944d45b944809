/*
 * Holds one bag entry, identified only by its number string.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryBagsResponse(
    val number: String,
)
