/*
 * Wraps only a bag number string, with data-class equality by value.
 */
package app.obvorio.featureorder.data.model.response

data class OrderBagsCompactResponse(
    val number: String
)
