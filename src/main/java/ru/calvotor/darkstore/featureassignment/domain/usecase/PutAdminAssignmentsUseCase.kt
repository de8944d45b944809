/*
 * Sends an admin assignment request to the assignment repository. The use case unpacks its
 * RequestValues field by field into putAssignmentTask and returns the resulting list of
 * AssignmentTask as its output.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

class PutAdminAssignmentsUseCase(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<PutAdminAssignmentsUseCase.RequestValues, List<AssignmentTask>>() {

    /**
     * The fields are passed by position, so their order must match putAssignmentTask's parameters.
     * A null comment or durationSeconds is forwarded unchanged.
     */
    override suspend fun run(requestValues: RequestValues) =
        repository.putAssignmentTask(
            requestValues.responsible,
            requestValues.actionTypeId,
            requestValues.comment,
            requestValues.durationSeconds
        )

    /**
     * responsible is a list of strings, so one request can carry several entries.
     */
    data class RequestValues(
        val responsible: List<String>,
        val actionTypeId: Int,
        val comment: String?,
        val durationSeconds: Int?
    ) : BaseFlowUseCase.RequestValues
}
