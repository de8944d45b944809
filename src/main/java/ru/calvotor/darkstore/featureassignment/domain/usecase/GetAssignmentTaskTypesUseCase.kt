/*
 * Use case that loads the assignment action types with a single suspend call instead of a flow. It
 * logs the request and returns the repository list directly. Its base class receives the error
 * interceptor and analytics through the overridden properties.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType

class GetAssignmentTaskTypesUseCase(
    private val repository: AssignmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<AssignmentActionType>>() {

    override suspend fun run(requestValues: EmptyRequestValues): List<AssignmentActionType> {
        Log.dr("Get admin assignment task types")
        return repository.getAssignmentTaskTypes()
    }
}
