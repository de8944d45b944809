/*
 * Looks up products using a local cache and a remote source, then turns every response into domain
 * models through dtoMapper. Id lookups read the cache first, fetch only the missing ids remotely
 * and write that remote batch back to the cache. Filter searches always go to the remote source.
 * The full filter search caches its results, but the barcode/PLU lookup does not.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductByFilterRequest
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductByIdsRequest
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductFilterRequest
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductPluCodeRequest
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductNotFoundException
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

/**
 * @see ProductRepository
 */
class ProductRepositoryImpl(
    private val remoteDataSource: ProductRemoteDataSource,
    private val localDataSource: ProductLocalDataSource,
    private val dtoMapper: ProductDtoMapper
) : ProductRepository {

    /**
     * Keeps the ids that have no cached item with a matching productId, in input order and with
     * duplicates kept; for example, ids [a, b, c] with cache [b] give [a, c].
     */
    private fun getUnsavedProductIds(productIds: List<String>, cachedItems: List<ProductInfoResponse>): List<String> {
        val result = mutableListOf<String>()

        // With an empty cache the input list itself is returned, so every id is fetched remotely.
        if (cachedItems.isEmpty()) {
            return productIds
        }

        productIds.forEach {
            // The elvis adds the id only when find returns null.
            cachedItems.find { responseItem -> responseItem.productId == it } ?: result.add(it)
        }
        return result
    }

    /**
     * Uses the batch path, so a single lookup also reads the cache. An empty result becomes
     * ProductNotFoundException; otherwise the first item is returned.
     */
    override suspend fun getProductById(productId: String): ProductInfo =
        getProductByIds(listOf(productId))
            .ifEmpty { throw ProductNotFoundException(productId) }
            .first()

    override suspend fun getProductByIds(productIds: List<String>): List<ProductInfo> {
        val result = mutableListOf<ProductInfo>()

        val cacheResponse = localDataSource
            .getProductsByIdsFromCache(productIds)
        Log.d("Cache response:$cacheResponse")
        // Cached items come first, then remote ones, so the output order can differ from the input
        // order.
        result.addAll(
            cacheResponse.map { dtoMapper.createProductInfo(it) }
        )

        val unsavedProductIds = getUnsavedProductIds(productIds, cacheResponse)

        // When every id was cached, no network call is made.
        if (unsavedProductIds.isEmpty()) {
            return result
        }

        val remoteResponse = remoteDataSource
            .postProductsByIds(ProductByIdsRequest(unsavedProductIds))
        Log.d("Remote response:$remoteResponse")
        // The fetched batch is cached before mapping, so later lookups for these ids hit the
        // cache.
        localDataSource.putProductListToCache(remoteResponse)
        result.addAll(
            remoteResponse.map { dtoMapper.createProductInfo(it) }
        )

        return result
    }

    override suspend fun postProductByFilter(body: ProductFilterBody): List<ProductInfo> {
        val pluCodes = body.pluCodes.map { ProductPluCodeRequest(it.code, it.prefix) }

        val filter = with(body) {
            ProductFilterRequest(
                productBarcode = productBarcode,
                packageBarcode = packageBarcode,
                pluCodes = pluCodes,
                productNamePhrase = productNamePhrase,
                relationFilter = relationFilter
            )
        }

        val paginatedFilter = ProductByFilterRequest(
            filter = filter,
            limit = body.limit,
            offset = body.offset
        )

        val response = remoteDataSource.postProductByFilter(paginatedFilter)
        localDataSource.putProductListToCache(response.data)
        return response.data
            .map { dtoMapper.createProductInfo(it) }
    }

    override suspend fun postProductsByFilterInfo(
        barcode: String?,
        pluCode: String?,
        prefix: String?
    ): List<ProductFilterInfo> {
        // A null pluCode sends no PLU filter at all, and prefix is sent only together with a
        // pluCode.
        val pluCodes = pluCode?.let { listOf(ProductPluCodeRequest(it, prefix)) }

        val filter = ProductFilterRequest(
            productBarcode = barcode,
            pluCodes = pluCodes
        )

        // Limit 1 with offset 0 asks only for the first match.
        val paginatedFilter = ProductByFilterRequest(
            filter = filter,
            limit = 1,
            offset = 0
        )

        val response = remoteDataSource.postProductByFilter(paginatedFilter)

        // The mapper takes the whole response.
        return dtoMapper.createProductFilterInfo(response)
    }
}
