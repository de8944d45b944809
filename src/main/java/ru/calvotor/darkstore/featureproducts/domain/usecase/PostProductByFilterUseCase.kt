/*
 * Turns optional product search criteria into a ProductFilterBody and sends it through
 * ProductRepository.postProductByFilter. It returns the repository's list of ProductInfo
 * unchanged. Callers build a RequestValues, and the InterceptableCoroutinesUseCase base class
 * calls run with it. The error interceptor and analytics given to the constructor are only handed
 * on to that base class here.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterPluCodeBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class PostProductByFilterUseCase(
    private val repository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductByFilterUseCase.RequestValues, List<ProductInfo>>() {

    /**
     * Logs the barcode and PLU codes, then makes a single repository call. This method catches
     * nothing, so any exception from the repository leaves run as thrown.
     */
    override suspend fun run(requestValues: RequestValues): List<ProductInfo> {

        // trimIndent drops the blank first and last lines and the common indent, so the logged
        // message spans two lines.
        Log.dr("""
                PostProductByFilterUseCase, barcode:${requestValues.productBarcode} ,
                pluCodes:${requestValues.pluCodes}
            """.trimIndent())

        // A null limit asks for one product, and null PLU codes are sent as an empty list. Offset,
        // the relation filter and the package barcode are passed on as given, possibly null.
        return repository.postProductByFilter(
            ProductFilterBody(
                productBarcode = requestValues.productBarcode,
                pluCodes = requestValues.pluCodes ?: emptyList(),
                productNamePhrase = requestValues.productNamePhrase,
                limit = requestValues.limit?.toInt() ?: 1,
                offset = requestValues.offset,
                relationFilter = requestValues.relationFilter,
                packageBarcode = requestValues.packageBarcode
            )
        )
    }

    /**
     * Every field defaults to null, so RequestValues() with no arguments is valid. It becomes a
     * body with limit 1, an empty PLU list and every other criterion null.
     */
    data class RequestValues(
        val productBarcode: String? = null,
        val packageBarcode: String? = null,
        val pluCodes: List<ProductFilterPluCodeBody>? = null,
        val productNamePhrase: String? = null,
        val limit: Int? = null,
        val offset: Int? = null,
        val relationFilter: ProductRelationsFilter? = null,
        ) : BaseCoroutinesUseCase.RequestValues
}
