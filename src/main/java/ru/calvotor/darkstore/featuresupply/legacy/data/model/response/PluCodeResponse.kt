/*
 * Holds one PLU code as a prefix string and a code string.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class PluCodeResponse(
    val prefix: String,
    val code: String,
)
