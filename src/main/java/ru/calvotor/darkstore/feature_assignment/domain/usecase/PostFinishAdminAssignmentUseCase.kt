/*
 * Sends the finish request for an assignment task and streams back the resulting AssignmentTask as
 * Response values. Unlike the read use cases in this feature, run writes no log line before
 * delegating.
 */
package ru.calvotor.darkstore.feature_assignment.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.BaseFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

class PostFinishAdminAssignmentUseCase @Inject constructor(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<PostFinishAdminAssignmentUseCase.RequestValues, AssignmentTask>() {

    /**
     * Returns the repository's postAssignmentTaskFinish flow unchanged and forwards the task id
     * without checks.
     */
    override suspend fun run(requestValues: RequestValues): Flow<Response<AssignmentTask>> {
        return repository.postAssignmentTaskFinish(requestValues.taskId)
    }

    /**
     * Holds the id of the task to finish.
     */
    data class RequestValues(val taskId: String) : BaseFlowUseCase.RequestValues
}
