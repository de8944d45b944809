/*
 * Cancels a whole supply task, identified only by its id, through SupplyDataSource and returns the
 * SupplyTask it yields. run logs the task id first and then delegates. errorInterceptor and
 * analytics are required by the InterceptableCoroutinesUseCase base and are not used by run.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyTaskCancelUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
): InterceptableCoroutinesUseCase<PostSupplyTaskCancelUseCase.RequestValues, SupplyTask>() {

    data class RequestValues(val taskId: String): BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The log is written before the call, so a cancel attempt is recorded whether or not the
        // data source succeeds.
        Log.dr("Post supply cancel: ${requestValues.taskId}")
        return dataSource.postSupplyTaskCancel(requestValues.taskId)
    }

}
