/*
 * Fetches the available assignment action types as one suspend result rather than a flow, through
 * InterceptableCoroutinesUseCase with empty request values.
 */
package ru.calvotor.darkstore.feature_assignment.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType

class GetAssignmentTaskTypesUseCase @Inject constructor(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<List<AssignmentActionType>, EmptyRequestValues>() {

    /**
     * Logs before the repository call, so the line is written even if the call throws. The list is
     * returned unmodified, so an empty repository result stays empty.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<AssignmentActionType> {
        Log.dr("Get admin assignment task types")
        return repository.getAssignmentTaskTypes()
    }
}
