/*
 * Fetches one supply task by id from the data source, logging the id first. Dependencies arrive
 * through the injected constructor, and the error interceptor and analytics fill members that the
 * base use case declares.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetSupplyTaskUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyTaskUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // Logged before the fetch, so the id is recorded even when the data source call throws.
        Log.dr("Get supply task: ${requestValues.taskId}")
        return dataSource.getSupplyTask(requestValues.taskId)
    }

    /**
     * Only the task id is carried, and it is both logged and passed on.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
