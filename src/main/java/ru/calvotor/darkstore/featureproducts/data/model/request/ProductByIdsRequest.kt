/*
 * Body for the by-ids endpoint, holding the product ids to look up.
 */
package ru.calvotor.darkstore.featureproducts.data.model.request

data class ProductByIdsRequest(
    val productIds: List<String>,
)
