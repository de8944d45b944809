/*
 * Streams a single assignment task, looked up by id, as a flow of Response values. The caller
 * builds a RequestValues with the task id, and run forwards that id to the repository.
 */
package ru.calvotor.darkstore.feature_assignment.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.BaseFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

class GetAssignmentTaskUseCase @Inject constructor(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetAssignmentTaskUseCase.RequestValues, AssignmentTask>() {

    /**
     * Logs the requested id, then returns the repository flow for that id unchanged. The id is not
     * validated here, so an empty id passes straight through.
     */
    override suspend fun run(requestValues: RequestValues): Flow<Response<AssignmentTask>> {
        Log.dr("GetAssignmentTaskUseCase task: ${requestValues.taskId}")
        return repository.getAssignmentTask(requestValues.taskId)
    }


    /**
     * Holds the id of the task to load. As a data class, two requests with the same id compare
     * equal.
     */
    data class RequestValues(val taskId: String) : BaseFlowUseCase.RequestValues
}
