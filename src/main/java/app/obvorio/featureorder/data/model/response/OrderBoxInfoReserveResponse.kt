/*
 * Holds a box number and owner as a data class, so equality is by value.
 */
package app.obvorio.featureorder.data.model.response

data class OrderBoxInfoReserveResponse(val number: String, val owner: String)
