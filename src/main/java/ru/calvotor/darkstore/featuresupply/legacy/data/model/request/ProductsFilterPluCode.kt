/*
 * Holds an optional PLU code and an optional prefix, both nullable strings.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

internal data class ProductsFilterPluCode(
    val code: String?,
    val prefix: String?
)
