/*
 * Cancels a supply task by its id. run logs the id, passes it to
 * SupplyDataSource.postSupplyTaskCancel and returns the SupplyTask that call yields. The error
 * interceptor and analytics are constructor-injected overrides that InterceptableCoroutinesUseCase
 * declares.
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

class PostSupplyTaskCancelUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskCancelUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(
        requestValues: RequestValues
    ): SupplyTask {
        // The id is logged before the request, so it is recorded even when the data source call
        // throws.
        Log.dr("Post supply cancel: ${requestValues.taskId}")
        return dataSource.postSupplyTaskCancel(
            requestValues.taskId
        )
    }

    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
