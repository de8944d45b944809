/*
 * Holds two strings, a prefix and a code, compared by value.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffWeightProductPluCodeRequest(
    val prefix: String,
    val code: String
)
