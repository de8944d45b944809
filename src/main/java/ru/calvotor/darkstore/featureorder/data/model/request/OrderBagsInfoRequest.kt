/*
 * Wraps a single number, kept as a String, in one object.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderBagsInfoRequest(
    val number: String
)
