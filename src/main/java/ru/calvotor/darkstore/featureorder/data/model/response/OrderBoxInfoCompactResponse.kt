/*
 * Holds a box number and its owner, both non-null strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderBoxInfoCompactResponse(
    val number: String,
    val owner: String
)
