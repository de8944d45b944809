/*
 * Holds a box number and owner; as a plain class, its equality is by reference.
 */
package app.obvorio.featureorder.data.model.response

class OrderBoxInfoCompactResponse(
    val number: String,
    val owner: String
)
