/*
 * Relation filter option for products; SKIP_CHILD_PRODUCTS is the only value.
 */
package ru.calvotor.darkstore.featureproducts.data.model.request

enum class ProductRelationsFilter {
    SKIP_CHILD_PRODUCTS
}
