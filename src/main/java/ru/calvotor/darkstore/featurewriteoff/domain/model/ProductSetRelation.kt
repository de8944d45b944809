package ru.calvotor.darkstore.featurewriteoff.domain.model

/**
 * With only two values, a when over this enum is exhaustive without an else branch.
 */
enum class ProductSetRelation {
    // Продукт является ингредиентом набора
    SPECIFIC_INGREDIENT,

    // Продукт является набором
    PRODUCT_SET
}
