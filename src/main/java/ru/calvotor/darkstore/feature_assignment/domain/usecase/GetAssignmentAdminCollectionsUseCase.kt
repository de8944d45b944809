/*
 * Loads the admin assignment task collections as a flow of Response values and takes no request
 * parameters. The error interceptor and analytics fields are overrides that BaseFlowUseCase
 * requires. run only logs, then hands back the repository flow without changing it.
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
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentAdminCollections

class GetAssignmentAdminCollectionsUseCase @Inject constructor(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<EmptyFlowRequestValues, AssignmentAdminCollections>() {

    /**
     * Every emission, including failures, comes from the repository's getAssignmentTaskList flow
     * as is, because nothing here maps or filters it.
     */
    override suspend fun run(requestValues: EmptyFlowRequestValues): Flow<Response<AssignmentAdminCollections>> {
        Log.dr("Get admin assignment list collections")
        return repository.getAssignmentTaskList()
    }
}
