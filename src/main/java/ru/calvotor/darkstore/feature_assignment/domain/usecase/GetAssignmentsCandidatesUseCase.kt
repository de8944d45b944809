/*
 * Provides the user profiles that the repository returns as assignment candidates, as a flow of
 * Response values with no request parameters. It follows the same pattern as the other flow use
 * cases: log, then delegate.
 */
package ru.calvotor.darkstore.feature_assignment.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.BaseFlowUseCase
import app.obvorio.network.usecase.EmptyFlowRequestValues
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

class GetAssignmentsCandidatesUseCase @Inject constructor(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<EmptyFlowRequestValues, List<UserProfile>>() {

    /**
     * The flow comes straight from the repository, so an empty candidate list reaches the caller
     * as an empty list and is not treated as an error here.
     */
    override suspend fun run(requestValues: EmptyFlowRequestValues): Flow<Response<List<UserProfile>>> {
        Log.dr("Get admin assignment candidates")
        return repository.getAssignmentsCandidates()
    }
}
