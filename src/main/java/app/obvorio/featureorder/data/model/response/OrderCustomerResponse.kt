/*
 * Holds a customer's phone number as a nullable String.
 */
package app.obvorio.featureorder.data.model.response

data class OrderCustomerResponse(
    val phone: String?
)
