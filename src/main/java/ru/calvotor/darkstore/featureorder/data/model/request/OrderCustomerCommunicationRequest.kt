/*
 * Pairs an order id with an employee phone that may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderCustomerCommunicationRequest(
    val orderId: String,
    val employeePhone: String?,
)
