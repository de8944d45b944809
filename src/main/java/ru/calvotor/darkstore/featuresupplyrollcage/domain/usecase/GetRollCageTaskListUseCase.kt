/*
 * Loads a root roll-cage task by id and sorts its roll-cage tasks into three groups by status. It
 * returns the root together with those groups in one RollCageListModel.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.RollCageListModel
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class GetRollCageTaskListUseCase(
    private val rollCageRepository: SupplyRollCageRepository,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<GetRollCageTaskListUseCase.RequestValues, RollCageListModel>() {

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): RollCageListModel {
        Log.dr("GetRollCageTasksUseCase, taskId: ${requestValues.taskId}")
        val result = rollCageRepository.getSupplyRootRollCageTask(requestValues.taskId)
        // The arguments are positional: the root, then PROCESSING tasks, then READY_FOR_ACCEPTANCE
        // tasks, then completed tasks. Each filter keeps the source order, and a task with any
        // other status is in no group.
        return RollCageListModel(
            result,
            result.rollCageTasks.filter { it.status == SupplyTaskStatus.PROCESSING },
            result.rollCageTasks.filter { it.status == SupplyTaskStatus.READY_FOR_ACCEPTANCE },
            result.rollCageTasks
                .filter { it.status == SupplyTaskStatus.COMPLETED }
                .filter { it.supplyType == SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE }
        )
    }
}
