/*
 * Wraps ProductApi calls for product data: each method forwards its request to the api and passes
 * the raw result to the inherited parseResult, which returns the typed response.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureproducts.data.ProductApi
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductByFilterRequest
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductByIdsRequest
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductByFilterResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse

/**
 * @see ProductApi
 */
class ProductRemoteDataSource(private val api: ProductApi) : RemoteDataSourceParser() {

    /**
     * Returns the whole filter response object, not only its product list.
     */
    suspend fun postProductByFilter(params: ProductByFilterRequest): ProductByFilterResponse =
        parseResult(api.postProductByFilter(params))

    /**
     * The api call is postProductByIds, and its parsed result is a plain list of product infos.
     */
    suspend fun postProductsByIds(params: ProductByIdsRequest): List<ProductInfoResponse> =
        parseResult(api.postProductByIds(params))
}
