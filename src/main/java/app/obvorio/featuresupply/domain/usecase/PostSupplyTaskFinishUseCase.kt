/*
 * Finishes a supply task by its id. run logs the id, then returns the SupplyTask that
 * SupplyDataSource.postSupplyTaskFinish produces. Except for the data source method it calls, it
 * matches the cancel use case, including the injected error interceptor and analytics.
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

class PostSupplyTaskFinishUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskFinishUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(
        requestValues: RequestValues
    ): SupplyTask {
        // The id is written before the request, so it shows in the log even if finishing fails.
        Log.dr("Post supply finish: ${requestValues.taskId}")
        return dataSource.postSupplyTaskFinish(
            requestValues.taskId
        )
    }

    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
