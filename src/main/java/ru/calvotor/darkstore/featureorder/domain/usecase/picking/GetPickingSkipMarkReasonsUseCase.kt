/*
 * Loads the dictionary of reasons for skipping a picking mark as a cold flow of responses. `run`
 * only logs and builds the flow. The data source is queried each time a collector starts the flow,
 * and the collector receives `Loading` followed by one `Success`.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary

class GetPickingSkipMarkReasonsUseCase(
    private val orderDataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : BaseFlowUseCase<GetPickingSkipMarkReasonsUseCase.RequestValues, PickingSkipMarkReasonsDictionary>() {

    data class RequestValues(val taskId: String) : BaseFlowUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Flow<Response<PickingSkipMarkReasonsDictionary>> {
        // The log line is written when `run` is called, even if the flow is never collected.
        Log.dr("Load picking skip mark reasons dictionary")
        return flow {
            // `Loading` is sent before the request starts, so collectors get it even when the
            // dictionary call then throws.
            emit(Response.Loading)
            val dictionary: PickingSkipMarkReasonsDictionary =
                orderDataSource.getPickingSkipMarkReasonsDictionary()
            // If `getPickingSkipMarkReasonsDictionary` throws, this emit never happens and the
            // exception passes out of the flow.
            emit(Response.Success(dictionary))
        }
    }
}
