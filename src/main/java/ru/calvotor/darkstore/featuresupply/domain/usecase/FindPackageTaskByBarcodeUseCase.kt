/*
 * Looks up a supply package task from a scanned barcode: run logs the request values and hands the
 * barcode straight to SupplyPackageRepository.findTaskByBarcode, returning its SupplyPackageTask
 * unchanged.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class FindPackageTaskByBarcodeUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FindPackageTaskByBarcodeUseCase.RequestValues, SupplyPackageTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyPackageTask {
        Log.d("RequestValues: $requestValues")
        return repository.findTaskByBarcode(requestValues.barcode)
    }

    /**
     * Carries only the barcode, which is passed on exactly as given, with no trimming or
     * validation here, so an empty string reaches the repository as is.
     */
    data class RequestValues(val barcode: String) : BaseCoroutinesUseCase.RequestValues
}
