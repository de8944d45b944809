package ru.calvotor.darkstore.featureproducts.data.source

import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

/**
 * Репозиторий для получения данных о товарах.
 */
interface ProductRepository {
    /**
     * Возвращает информацию о товаре по его идентификатору [productId].
     *
     * @throws ProductNotFoundException
     * если информация о продукте не найдена.
     */
    suspend fun getProductById(productId: String): ProductInfo

    /**
     * Возвращает информацию о нескольких товарах по их идентификаторам [productIds].
     */
    suspend fun getProductByIds(productIds: List<String>): List<ProductInfo>

    /**
     * Возвращает список товаров, соответствующих значению полей из [body].
     */
    suspend fun postProductByFilter(body: ProductFilterBody): List<ProductInfo>

    /**
     *  Возвращает список информации о товарах, соответствующих полученным штрих-кодам.
     */
    suspend fun postProductsByFilterInfo(
        barcode: String?,
        pluCode: String?,
        prefix: String?
    ): List<ProductFilterInfo>
}
