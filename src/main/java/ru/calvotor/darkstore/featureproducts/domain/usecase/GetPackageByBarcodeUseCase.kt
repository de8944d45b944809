/*
 * Looks up products by a package barcode. run logs the request, then asks the repository once with
 * a filter body where only the package barcode and the relations filter are set. The product
 * barcode and name phrase are null and the PLU list is empty. The repository's list is returned as
 * is. RequestValues carries the inputs, and the errorInterceptor and analytics properties are
 * supplied to satisfy InterceptableCoroutinesUseCase.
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
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class GetPackageByBarcodeUseCase(
    private val repository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<GetPackageByBarcodeUseCase.RequestValues, List<ProductInfo>>() {

    public override suspend fun run(requestValues: RequestValues): List<ProductInfo> {
        Log.dr("GetPackageByBarcodeUseCase, packageBarcode:" + requestValues.packageBarcode + ", relationsFilter:" + requestValues.relationsFilter.name)
        // An empty result is returned unchanged. Unlike the product-barcode lookup, no second,
        // weight-based search is attempted.
        return repository.postProductByFilter(
            ProductFilterBody(
                productBarcode = null,
                pluCodes = listOf(),
                productNamePhrase = null,
                relationFilter = requestValues.relationsFilter,
                packageBarcode = requestValues.packageBarcode
            )
        )
    }

    /**
     * When callers omit relationsFilter, it defaults to SKIP_CHILD_PRODUCTS.
     */
    data class RequestValues(
        val packageBarcode: String,
        val relationsFilter: ProductRelationsFilter = ProductRelationsFilter.SKIP_CHILD_PRODUCTS
    ) : BaseCoroutinesUseCase.RequestValues
}
