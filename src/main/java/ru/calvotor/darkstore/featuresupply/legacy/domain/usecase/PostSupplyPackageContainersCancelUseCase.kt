/*
 * Cancels a package container inside a task and returns the SupplyTask the data source produces.
 * It matches the container accept flow step for step. The inherited base class calls run with the
 * task id and container id, run logs them, and then it forwards them unchanged to the data
 * source's cancel method.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyPackageContainersCancelUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyPackageContainersCancelUseCase.RequestValues, SupplyTask>(){

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // Logging runs before the data source is called, so a request that later fails still
        // leaves its task id and container id in the log.
        Log.dr("PostSupplyPackageContainersCancelUseCase task: ${requestValues.taskId}"
            + "container: ${requestValues.packageContainerId}")
        return dataSource.postSupplyPackageContainersCancel(requestValues.taskId, requestValues.packageContainerId)
    }

    data class RequestValues(
        val taskId: String,
        val packageContainerId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
