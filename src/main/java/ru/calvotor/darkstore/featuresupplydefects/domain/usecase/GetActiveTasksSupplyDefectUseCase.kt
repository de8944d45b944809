/*
 * Fetches the active supply-defect tasks as a list of compact items, taking no input. The error
 * interceptor and analytics are overridden constructor properties handed to
 * InterceptableCoroutinesUseCase. run itself only logs and then makes one call to the repository.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class GetActiveTasksSupplyDefectUseCase constructor(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<SupplyDefectCompactTask>>() {

    /**
     * The empty request value is ignored, and the repository's list is returned as is with no
     * filtering or mapping.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<SupplyDefectCompactTask> {
        Log.dr("GetActiveTasksSupplyDefectUseCase")
        return repository.getActiveTaskList()
    }
}
