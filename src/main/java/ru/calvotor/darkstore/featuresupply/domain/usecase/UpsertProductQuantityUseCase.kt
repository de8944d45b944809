/*
 * Sets the quantity of one product in one package of a supply task. It logs the request values and
 * returns the SupplyPackageTask from the repository's upsertProductQuantity.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class UpsertProductQuantityUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<UpsertProductQuantityUseCase.RequestValues, SupplyPackageTask>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int,
        val packageId: String,
        val quantity: Int,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyPackageTask {
        Log.d("RequestValues: $requestValues")
        // The argument order differs from RequestValues, with taskVersion second. Two String ids
        // and two Int values sit side by side, so swapping either pair would still compile.
        // Quantity is forwarded without any range check.
        return repository.upsertProductQuantity(
            requestValues.taskId,
            requestValues.taskVersion,
            requestValues.productId,
            requestValues.packageId,
            requestValues.quantity
        )
    }
}
