/*
 * Streams one delivery task, identified by task id and task type, as Responses from the data
 * source's observable task. run logs the type and id, then hands both to the data source. It
 * returns that flow without collecting it.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.corenetwork.model.Response
import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetDeliveryTaskFlowUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    BaseFlowUseCase<GetDeliveryTaskFlowUseCase.RequestValues, OrderTask>() {



    override suspend fun run(requestValues: RequestValues): Flow<Response<OrderTask>> {

        Log.dr("${requestValues!!.taskType} task: ${requestValues.taskId}")

        // Arguments go type first, then id, which is the reverse of the field order in
        // RequestValues. Keep this call aligned with the data source signature.
        return dataSource.getObservableOrderTask(
            requestValues.taskType,
            requestValues.taskId
        )
    }

    /**
     * taskId is passed on as given, and an empty or unknown id is not checked here.
     */
    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType
    ) : BaseFlowUseCase.RequestValues
}
