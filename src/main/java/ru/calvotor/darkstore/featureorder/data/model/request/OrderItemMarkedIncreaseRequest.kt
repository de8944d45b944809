/*
 * Carries a single identification mark string, the class's only field.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderItemMarkedIncreaseRequest(
    val identificationMark: String,
)
