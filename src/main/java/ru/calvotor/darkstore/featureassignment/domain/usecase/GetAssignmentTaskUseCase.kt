/*
 * Use case that fetches one assignment task by id as a flow of responses. The caller wraps the id
 * in the nested RequestValues. run logs that id and passes it unchanged to the repository,
 * returning the repository's flow as is.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

class GetAssignmentTaskUseCase(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetAssignmentTaskUseCase.RequestValues, AssignmentTask>() {

    override suspend fun run(requestValues: RequestValues): Flow<Response<AssignmentTask>> {
        Log.dr("GetAssignmentTaskUseCase task: ${requestValues.taskId}")
        return repository.getAssignmentTask(requestValues.taskId)
    }

    /**
     * Input for run. The id is its only field, and this code does not check whether it is blank.
     */
    data class RequestValues(val taskId: String) : BaseFlowUseCase.RequestValues
}
