/*
 * Links an item id to a bag number, both held as strings.
 */
package app.obvorio.featureorder.data.model.response

data class OrderBagsResponse(
    val itemId: String,
    val number: String
)
