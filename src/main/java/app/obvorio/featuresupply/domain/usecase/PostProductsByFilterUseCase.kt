/*
 * Fetches the product filter entries that match a barcode, a code and a prefix by passing all
 * three to the data source. It returns the data source's list as it is.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.ProductFilterInfo
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostProductsByFilterUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<PostProductsByFilterUseCase.RequestValues, List<ProductFilterInfo>>() {

    override suspend fun run(requestValues: RequestValues): List<ProductFilterInfo> {
        Log.dr("PostProductsByFilterUseCase, barcode:${requestValues.barcode}, pluCode:${requestValues.code}")
        // code is sent as pluCode and prefix as pluGroup. Each of the three may be null and is
        // passed on unchanged, with no check that at least one is set.
        return dataSource.postProductsByFilter(
            barcode = requestValues.barcode,
            pluCode = requestValues.code,
            pluGroup = requestValues.prefix
        )
    }

    /**
     * Holds the three nullable search criteria; none has a default, so every caller must supply
     * all three, even if only as null.
     */
    data class RequestValues(
        val barcode: String?,
        val code: String?,
        val prefix: String?
    ) : BaseCoroutinesUseCase.RequestValues

}
