/*
 * Starts a supply roll-cage task. It logs the task id, then passes the id and an optional
 * wrapping-damage flag to the roll-cage repository, and returns the task the repository gives
 * back.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class StartRollCageTaskUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<StartRollCageTaskUseCase.RequestValues, SupplyRollCageTask>() {
    override suspend fun run(requestValues: RequestValues): SupplyRollCageTask {
        // The log line is written before the repository call, so it is recorded even if starting
        // the task then fails.
        Log.dr("StartRollCageTaskUseCase, taskId:" + requestValues.taskId)

        // A null wrapping flag is forwarded as null,
        // not turned into false.
        return repository.startSupplyRollCageTask(
            taskId = requestValues.taskId,
            isWrappingDamaged = requestValues.isWrappingDamaged,
        )
    }

    /**
     * isWrappingDamaged defaults to null, so a caller that passes only taskId sends no damage
     * verdict at all. True and false are forwarded exactly as given.
     */
    data class RequestValues(
        val taskId: String,
        val isWrappingDamaged: Boolean? = null
    ) : BaseCoroutinesUseCase.RequestValues
}
