/*
 * Finishes a supply task by its id. The use case logs the id, asks the data source to finish the
 * task and returns the SupplyTask it gets back. Failures from the data source are not caught here.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyTaskFinishUseCase(private val dataSource: SupplyDataSource,
                                         override val errorInterceptor: ErrorInterceptor,
                                         override val analytics: Analytics) :
    InterceptableCoroutinesUseCase<PostSupplyTaskFinishUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The log line is written before the call, so it appears even when finishing then fails.
        Log.dr("Post supply finish: ${requestValues.taskId}")
        return dataSource.postSupplyTaskFinish(requestValues.taskId)
    }

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
