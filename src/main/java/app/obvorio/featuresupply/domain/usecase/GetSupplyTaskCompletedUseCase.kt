/*
 * Fetches the completed-state record of one supply task by its id through the injected data
 * source. It runs inside the interceptable coroutine use case base and adds no logic beyond
 * passing the id along.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetSupplyTaskCompletedUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyTaskCompletedUseCase.RequestValues, SupplyTaskCompleted>() {

    /**
     * Returns the data source result unchanged, and any exception thrown by that call leaves run
     * as is.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTaskCompleted =
        dataSource.getSupplyCompletedTask(requestValues.taskId)

    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
