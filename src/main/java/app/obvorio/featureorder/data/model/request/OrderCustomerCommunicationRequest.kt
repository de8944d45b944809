/*
 * Carries an order id and an employee phone, which may be null.
 */
package app.obvorio.featureorder.data.model.request

data class OrderCustomerCommunicationRequest(val orderId: String, val employeePhone: String?)
