/*
 * Stores a task id in the local task repository, which GetExistedTaskIdUseCase later reads through
 * its taskId property.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository

class SaveTaskIdUseCase(
    private val repository: TaskLocalRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<SaveTaskIdUseCase.RequestValues, Unit>() {

    override suspend fun run(requestValues: RequestValues) {
        repository.saveTaskId(requestValues.taskId)
    }

    /**
     * taskId is nullable, and a null value is forwarded to saveTaskId as is.
     */
    data class RequestValues(
        val taskId: String?
    ) : BaseCoroutinesUseCase.RequestValues
}
