/*
 * Both fields default to null, so ProductReasonsPayload() builds an empty payload.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

data class ProductReasonsPayload(
    val product: WriteOffProductItem? = null,
    val reasons: WriteOffCategories? = null
)
