/*
 * Exposes saving admin assignments as a flow-based use case: callers pack the responsible list,
 * action type id and optional comment into RequestValues, and run hands them to the repository's
 * putAssignmentTask, returning its flow of responses unchanged.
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

class PutAdminAssignmentsUseCase @Inject constructor(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    BaseFlowUseCase<PutAdminAssignmentsUseCase.RequestValues, List<AssignmentTask>>() {


    override suspend fun run(requestValues: RequestValues): Flow<Response<List<AssignmentTask>>> =
        requestValues.run {
            repository.putAssignmentTask(
                responsible = responsible,
                actionTypeId = actionTypeId,
                comment = comment
            )
        }

    /**
     * The nullable comment is forwarded as is, and an empty responsible list is not checked here.
     */
    data class RequestValues(
        val responsible: List<String>,
        val actionTypeId: Int,
        val comment: String?
    ) :
        BaseFlowUseCase.RequestValues
}
