/*
 * Identifies a bag by its number alone, without an item id.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderBagsCompactResponse(
    val number: String,
)
