/*
 * Lists the ways an order task can be shipped, plus an UNKNOWN member.
 */
package app.obvorio.featureorder.domain.model.task

enum class OrderTaskShippingMethod {

    STAFFER,
    CITY_MOBIL,

    PARTNER_SERVICE,

    UNKNOWN,

}
