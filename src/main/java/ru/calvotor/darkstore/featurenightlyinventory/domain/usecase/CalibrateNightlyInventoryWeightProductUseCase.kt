/*
 * Sends a batch of weight products for calibration to the repository in a single request and
 * returns the repository's NightlyInventoryCalibrateWeightProduct result. RequestValues carries
 * the CalibratingProduct list, run wraps it into one NightlyInventoryWeightProductCalibration, and
 * the repository call is the only work done. The errorInterceptor and analytics properties are
 * overridden only for the base use case class.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.CalibratingProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryCalibrateWeightProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryWeightProductCalibration
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class CalibrateNightlyInventoryWeightProductUseCase(
    private val repository: NightlyInventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<CalibrateNightlyInventoryWeightProductUseCase.RequestValues, NightlyInventoryCalibrateWeightProduct>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryCalibrateWeightProduct {
        Log.dr("CalibrateNightlyInventoryWeightProductUseCase")
        // The list is wrapped as it stands. Nothing is filtered or de-duplicated, and an empty
        // list still produces a repository call.
        val request = NightlyInventoryWeightProductCalibration(requestValues.products)
        return repository.calibrateWeightProduct(request)
    }

    /**
     * All products in one call go into the same calibration request.
     */
    data class RequestValues(val products: List<CalibratingProduct>) : BaseCoroutinesUseCase.RequestValues
}
