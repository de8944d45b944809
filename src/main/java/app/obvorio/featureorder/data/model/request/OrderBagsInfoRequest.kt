/*
 * One bag entry, identified only by its number string, listed in OrderBagsRequest.
 */
package app.obvorio.featureorder.data.model.request

data class OrderBagsInfoRequest(
    val number: String
)
