/*
 * Asks the repository to remove a user from a supply task. It logs the request, then passes the
 * task id and task version through as named arguments and returns Unit.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository

class RemoveUserFromTaskUseCase(
    private val repository: SupplyPackageRepository,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<RemoveUserFromTaskUseCase.RequestValues, Unit>() {

    /**
     * taskVersion is forwarded as is alongside taskId. Any check of it against the stored task
     * happens in the repository.
     */
    data class RequestValues(
        val taskId: String,
        val taskVersion: Int
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues) {
        Log.dr("RemoveUserFromTaskUseCase: $requestValues")
        repository.removeUserFromTask(
            taskId = requestValues.taskId,
            taskVersion = requestValues.taskVersion
        )
    }
}
