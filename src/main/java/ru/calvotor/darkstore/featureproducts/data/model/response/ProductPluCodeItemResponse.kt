/*
 * Holds one PLU code as separate prefix and code strings.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

data class ProductPluCodeItemResponse(
    val prefix: String,
    val code: String
)
