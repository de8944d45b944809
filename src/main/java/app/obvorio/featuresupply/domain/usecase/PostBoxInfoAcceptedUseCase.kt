/*
 * Reports that a box in a supply task has been accepted. It sends the task id and box number to
 * the data source and returns the SupplyTask that call gives back.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostBoxInfoAcceptedUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostBoxInfoAcceptedUseCase.RequestValues, SupplyTask>() {

    /**
     * Both strings pass through unchecked and in this order, task id first. Both are plain String,
     * so the compiler would not catch a swap that sends the box number as the task id, and any
     * exception from the data source propagates out of run.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.postBoxInfoAccepted(requestValues.taskId, requestValues.boxNumber)

    data class RequestValues(
        val taskId: String,
        val boxNumber: String
    ) : BaseCoroutinesUseCase.RequestValues
}
