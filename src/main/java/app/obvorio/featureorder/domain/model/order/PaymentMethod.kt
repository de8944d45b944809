/*
 * Closed set of payment methods that includes an UNKNOWN constant.
 */
package app.obvorio.featureorder.domain.model.order

enum class PaymentMethod {
    CASH,
    ELECTRONIC,
    PREPAID,
    UNKNOWN,
}
