/*
 * Starts one supply task: run writes a debug log line with the task id, then passes the id to
 * SupplyDataSource.postSupplyTaskStart and returns the resulting SupplyTask as is.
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

class PostSupplyTaskStartUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskStartUseCase.RequestValues, SupplyTask>() {
    /**
     * A single-field request whose id is forwarded without any validation.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues


    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The log line is written before the request, so it appears even when the start call then
        // fails.
        Log.dr("Post supply start: ${requestValues.taskId}")
        return dataSource.postSupplyTaskStart(requestValues.taskId)
    }
}
