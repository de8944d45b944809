/*
 * Carries a customer's phone number, which may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderCustomerResponse(
    val phone: String?,
)
