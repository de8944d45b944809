/*
 * Looks up products by any combination of barcode, PLU code and prefix. It logs the barcode and
 * code, then hands all three values to ProductRepository.postProductsByFilterInfo and returns that
 * list as is, without filtering or mapping it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo

class PostProductsByFilterUseCase(
    private val repository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductsByFilterUseCase.RequestValues, List<ProductFilterInfo>>() {

    override suspend fun run(requestValues: RequestValues): List<ProductFilterInfo> {
        Log.dr("PostProductsByFilterUseCase, barcode:${requestValues.barcode}, pluCode:${requestValues.code}")

        // The request's code field is passed on as pluCode, and null values are forwarded without
        // any check.
        return repository.postProductsByFilterInfo(
            barcode = requestValues.barcode,
            pluCode = requestValues.code,
            prefix = requestValues.prefix,
        )
    }

    /**
     * All three fields are nullable, and this class never requires any of them to be set.
     */
    data class RequestValues(val barcode: String?, val code: String?, val prefix: String?) :
        BaseCoroutinesUseCase.RequestValues
}
