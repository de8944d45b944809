/*
 * Reads back the task id held by the local task repository.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository

class GetExistedTaskIdUseCase(
    private val repository: TaskLocalRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<EmptyRequestValues, String?>() {

    /**
     * The result is nullable, and run passes the repository value through unchanged.
     */
    override suspend fun run(requestValues: EmptyRequestValues) = repository.taskId
}
