/*
 * Use case that asks the repository to finish an assignment task, identified by id, and returns a
 * flow of responses carrying an AssignmentTask.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

class PostFinishAdminAssignmentUseCase(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<PostFinishAdminAssignmentUseCase.RequestValues, AssignmentTask>() {

    /**
     * Unlike the fetching use cases here, this one logs nothing before delegating to the
     * repository.
     */
    override suspend fun run(requestValues: RequestValues): Flow<Response<AssignmentTask>> {
        return repository.postAssignmentTaskFinish(requestValues.taskId)
    }

    /**
     * Carries only the id of the task to finish.
     */
    data class RequestValues(val taskId: String) : BaseFlowUseCase.RequestValues
}
