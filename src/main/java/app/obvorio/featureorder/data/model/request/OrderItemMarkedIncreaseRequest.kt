/*
 * Wraps a single identification mark string as its only field.
 */
package app.obvorio.featureorder.data.model.request

data class OrderItemMarkedIncreaseRequest(val identificationMark: String)
