/*
 * Cancels one supply package within a task and returns the SupplyTask the data source produces. It
 * mirrors the package accept flow: RequestValues carries the task id and the package, the
 * inherited base class calls run, and run sends the two ids to the data source's cancel method.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyPackageCancelUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyPackageCancelUseCase.RequestValues, SupplyTask>(){

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        return dataSource.postSupplyPackageCancel(requestValues.taskId, requestValues.supplyPackage.packageId)
    }

    /**
     * Holds the whole SupplyPackage, but run reads only its packageId, so callers need a package
     * object even though just its id is sent.
     */
    data class RequestValues(
        val taskId: String,
        val supplyPackage: SupplyPackage
    ) : BaseCoroutinesUseCase.RequestValues
}
