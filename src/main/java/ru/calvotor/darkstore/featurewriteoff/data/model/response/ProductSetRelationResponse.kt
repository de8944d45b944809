/*
 * Enumerates the two relation kinds a product set response can carry.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

enum class ProductSetRelationResponse {
    SPECIFIC_INGREDIENT,
    PRODUCT_SET
}
