/*
 * Lists three delivery shipping method constants; no behaviour is attached to them.
 */
package app.obvorio.featureorder.domain.model.shipping

enum class DeliveryShippingMethod {
    STAFFER,
    CITY_MOBIL,
    PARTNER_SERVICE
}
