/*
 * Links a bag number to an item id; both are non-null strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderBagsResponse(
    val itemId: String,
    val number: String,
)
