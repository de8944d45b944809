/*
 * Use case that fetches the user profiles offered as assignment candidates, as a flow of
 * responses. It needs no input. It logs the request and returns the repository flow unchanged. The
 * error interceptor and analytics are handed to the base class through the overridden properties.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyFlowRequestValues
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class GetAssignmentsCandidatesUseCase(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<EmptyFlowRequestValues, List<UserProfile>>() {

    override suspend fun run(requestValues: EmptyFlowRequestValues): Flow<Response<List<UserProfile>>> {
        Log.dr("Get admin assignment candidates")
        return repository.getAssignmentsCandidates()
    }

}
