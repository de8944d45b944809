/*
 * Looks up a completed supply task by its id through the data source and returns the result as is.
 * Unlike the barcode, defects and refund use cases, it writes no log line.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted

class GetSupplyTaskCompletedUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyTaskCompletedUseCase.RequestValues, SupplyTaskCompleted>() {

    /**
     * taskId is passed straight to the data source, and no check for a blank or malformed id is
     * made here.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTaskCompleted {
        return dataSource.getSupplyCompletedTask(requestValues.taskId)
    }
}
