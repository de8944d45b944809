/*
 * Holds the products returned for a filter, with an integer total alongside the list.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

data class ProductByFilterResponse(
    val data: List<ProductInfoResponse>,
    val total: Int
)
