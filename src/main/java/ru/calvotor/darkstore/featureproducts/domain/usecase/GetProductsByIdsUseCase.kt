/*
 * Fetches several products in a single repository call. The caller wraps the id list in
 * RequestValues, and run logs the list and passes it straight to
 * ProductRepository.getProductByIds, returning the list it yields.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class GetProductsByIdsUseCase(
  private val repository: ProductRepository,
  override val errorInterceptor: ErrorInterceptor,
  override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<GetProductsByIdsUseCase.RequestValues, List<ProductInfo>>() {

  data class RequestValues(
    val productIds: List<String>
  ) : BaseCoroutinesUseCase.RequestValues

  override suspend fun run(requestValues: RequestValues): List<ProductInfo> {
    // apply returns the same list after logging it, so the log and the repository see identical
    // ids; an empty list is passed through too.
    return repository.getProductByIds(requestValues.productIds.apply { Log.dr("GetProductsByIdsUseCase, ids:$this") })
  }
}
