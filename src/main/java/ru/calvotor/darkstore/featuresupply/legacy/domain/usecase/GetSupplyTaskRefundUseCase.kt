/*
 * Fetches a refund supply task by id from the data source, logging the id first, and returns the
 * SupplyTask unchanged. That type is also what GetSupplyBarcodeUseCase takes in its RequestValues,
 * so a loaded task can be passed on for barcode classification.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class GetSupplyTaskRefundUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyTaskRefundUseCase.RequestValues, SupplyTask>() {

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The task id is logged before the call, so the request shows up in the log even if the
        // data source call fails.
        Log.dr("GetSupplyTaskRefundUseCase, taskId: ${requestValues.taskId}")
        return dataSource.getSupplyTaskRefund(requestValues.taskId)
    }
}
