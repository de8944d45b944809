/*
 * Sets the defective quantity of one product in one package of a supply task. run logs the request
 * values, forwards them to the repository's upsertProductDefectiveQuantity and returns the updated
 * SupplyPackageTask. Its inputs match UpsertProductQuantityUseCase, and only the repository method
 * differs.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class UpsertProductDefectiveQuantityUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<UpsertProductDefectiveQuantityUseCase.RequestValues, SupplyPackageTask>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int,
        val packageId: String,
        val quantity: Int,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyPackageTask {
        Log.d("RequestValues: $requestValues")
        // The argument order differs from RequestValues, with the version second. Because
        // productId and packageId are both Strings, and version and quantity are both Ints, a swap
        // would compile silently. Quantity is passed unchecked, zero or negative included.
        return repository.upsertProductDefectiveQuantity(
            requestValues.taskId,
            requestValues.taskVersion,
            requestValues.productId,
            requestValues.packageId,
            requestValues.quantity
        )
    }
}
