/*
 * Use case that fetches the admin assignment collections as a flow of responses. It takes no
 * input, logs the request, and then returns the repository's flow unchanged. The error interceptor
 * and analytics reach the base class through the overridden properties.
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
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentAdminCollections

class GetAssignmentAdminCollectionsUseCase(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<EmptyFlowRequestValues, AssignmentAdminCollections>() {

    override suspend fun run(
        requestValues: EmptyFlowRequestValues
    ): Flow<Response<AssignmentAdminCollections>> {

        Log.dr("Get admin assignment list collections")

        // The collections come from getAssignmentTaskList, whose flow is typed with
        // AssignmentAdminCollections.
        return repository.getAssignmentTaskList()
    }
}
