/*
 * Asks the supply data source to remove the user from a task and returns the SupplyTask it gives
 * back. The inherited base class calls run with a RequestValues holding only the task id, and the
 * error interceptor and analytics are supplied to it as overridden properties.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostRemoveUserFromTaskUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostRemoveUserFromTaskUseCase.RequestValues, SupplyTask>() {

    /**
     * No exception is caught here, so a failure in the data source leaves run unchanged.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask {
        return dataSource.removeUserFromTask(requestValues.taskId)
    }

    data class RequestValues(val taskId: String): BaseCoroutinesUseCase.RequestValues
}
