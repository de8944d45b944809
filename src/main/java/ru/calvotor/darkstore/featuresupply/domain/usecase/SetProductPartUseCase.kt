/*
 * Records production and best-before dates for one product in a supply package task. run logs the
 * request values and passes them to the repository, then returns the SupplyPackageTask the
 * repository gives back. The error interceptor and analytics are held only for the base use case,
 * and run never uses them.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageSetProductPartRequest
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class SetProductPartUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<SetProductPartUseCase.RequestValues, SupplyPackageTask>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int,
        val packageId: String,
        val productionDate: String,
        val bestBeforeDate: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyPackageTask {
        Log.d("RequestValues: $requestValues")
        // Version, package and both dates are packed by position into the request object. The two
        // dates are plain Strings, so swapping them would still compile, and no date format is
        // checked here.
        return repository.setProductPart(
            requestValues.taskId,
            requestValues.productId,
            SupplyPackageSetProductPartRequest(
                requestValues.taskVersion,
                requestValues.packageId,
                requestValues.productionDate,
                requestValues.bestBeforeDate
            )
        )
    }
}
