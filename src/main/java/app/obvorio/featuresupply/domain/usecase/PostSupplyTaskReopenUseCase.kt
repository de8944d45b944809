/*
 * Reopens one supply task: run passes the task id from RequestValues to
 * SupplyDataSource.postSupplyTaskReopen and returns the SupplyTask it yields, unchanged.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyTaskReopenUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskReopenUseCase.RequestValues, SupplyTask>() {
    /**
     * Carries only the task id, and no check for an empty or blank id is made here.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues


    /**
     * Any exception thrown by the data source propagates out of run, because nothing here catches
     * it or retries.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask {
        return dataSource.postSupplyTaskReopen(requestValues.taskId)
    }
}
