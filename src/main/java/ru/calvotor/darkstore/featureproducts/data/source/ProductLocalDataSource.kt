/*
 * Cache layer over ProductDao that stores product responses with a limited lifetime and hides
 * expired rows on read. On write, each row is given an expiry computed by DateUtils.addHours from
 * the current time. On read, that expiry is compared with the current time, and stale rows are
 * skipped rather than deleted. Every DAO call is wrapped so that a database error is logged and
 * becomes a null, an empty list or a no-op.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse

class ProductLocalDataSource(
        val dao: ProductDao
) {
    /**
     * Returns null both when the id is not stored and when its row has expired, so callers cannot
     * tell these cases apart. This method does not remove the stale row.
     */
    internal suspend fun getProductFromCache(productId: String): ProductInfoResponse? {
        return try {
            dao.getProduct(productId)?.let {
                if (isActualProductExpirationPeriod(it.expirationDate)) {
                    it.payload
                } else null
            }
        } catch (e: Exception) {
            Log.ec(e)
            null
        }
    }

    /**
     * Ids with no row, or with an expired row, are simply missing from the result. The result can
     * therefore be shorter than productIds and does not necessarily follow the input order.
     */
    internal suspend fun getProductsByIdsFromCache(productIds: List<String>): List<ProductInfoResponse> {
        return try {
            dao.getProductsByIds(productIds).let { cacheResponse ->
                Log.d("getProductsByIdsFromCache, cacheResponse:$cacheResponse")
                val result: MutableList<ProductInfoResponse> = mutableListOf()
                cacheResponse.forEach { entity ->
                    if (isActualProductExpirationPeriod(entity.expirationDate)) {
                        result.add(entity.payload)
                    }
                }
                result
            }
        } catch (e: Exception) {
            Log.ec(e)
            listOf()
        }
    }

    /**
     * Because of the REPLACE strategy, a product that is already cached is overwritten, which also
     * renews its expiry.
     */
    internal suspend fun putProductListToCache(response: List<ProductInfoResponse>) {
        Log.d("putProductListToCache: $response")
        try {
            dao.putProductList(response.map { product ->
                createProductEntity(product)
            })
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun putProductToCache(response: ProductInfoResponse) {
        Log.d("putProductToCache, $response")
        try {
            dao.putProduct(createProductEntity(response))
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Date() is read twice, so createdDate and the base used for expirationDate can differ by a
     * few milliseconds.
     */
    private fun createProductEntity(productInfoResponse: ProductInfoResponse): ProductEntity {
        return ProductEntity(
            productId = productInfoResponse.productId,
            createdDate = Date(),
            expirationDate = DateUtils.addHours(Date(), PRODUCT_DATABASE_EXPIRATION_PERIOD_HOURS),
            payload = productInfoResponse
        )
    }

    /**
     * The comparison is strict, so a row whose expiry equals the current millisecond already
     * counts as expired.
     */
    private fun isActualProductExpirationPeriod(expirationsDate: Date): Boolean {
        return Date().time < expirationsDate.time
    }

    companion object {
        const val PRODUCT_DATABASE_EXPIRATION_PERIOD_HOURS = 6
    }
}
