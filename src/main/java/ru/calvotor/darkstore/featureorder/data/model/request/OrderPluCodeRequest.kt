/*
 * Holds a PLU code split into separate prefix and code strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderPluCodeRequest(
    val prefix: String,
    val code: String
)
