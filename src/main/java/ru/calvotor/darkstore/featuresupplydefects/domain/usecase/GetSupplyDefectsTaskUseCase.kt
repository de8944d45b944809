/*
 * Fetches one full supply-defect task by its id through SupplyDefectRepository. The caller wraps
 * the id in the nested RequestValues. run logs the id and then delegates, so each load leaves a
 * log line with the id it asked for.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class GetSupplyDefectsTaskUseCase constructor(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyDefectsTaskUseCase.RequestValues, SupplyDefectTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        // The id is joined into the log text as is. No check is made here, so a blank id reaches
        // the repository unchanged.
        Log.dr("GetSupplyDefectsTaskUseCase, taskId:" + requestValues.taskId)
        return repository.getTask(requestValues.taskId)
    }

    /**
     * Because this is a data class, two requests with the same taskId are equal.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
