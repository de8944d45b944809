/*
 * Asks SupplyDataSource to cancel the record of one product within a supply task, and returns the
 * SupplyTask the data source yields. run passes taskId and productId straight through, with no
 * checks or logging. errorInterceptor and analytics are there for the
 * InterceptableCoroutinesUseCase base and are not read here.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyRecordCancelUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
): InterceptableCoroutinesUseCase<PostSupplyRecordCancelUseCase.RequestValues, SupplyTask>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
    ): BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The argument order is taskId then productId, and both are Strings, so swapping them
        // would still compile.
        return dataSource.postSupplyRecordCancel(requestValues.taskId, requestValues.productId)
    }

}
