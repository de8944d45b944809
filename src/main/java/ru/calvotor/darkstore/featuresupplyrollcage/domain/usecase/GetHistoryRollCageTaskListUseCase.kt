/*
 * Fetches the task history of a root roll-cage task and keeps only the entries that are completed
 * and have one of four logistics or container acceptance supply types. The repository call and the
 * filter run in run, and the type check is kept in a private predicate.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class GetHistoryRollCageTaskListUseCase(
    private val rollCageRepository: SupplyRollCageRepository,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<GetHistoryRollCageTaskListUseCase.RequestValues, List<SupplyTaskCompleted>>() {

    /**
     * True only for the four listed supply types; every other SupplyType value is rejected.
     */
    private fun isSupplyTypeCorrect(supplyType: SupplyType): Boolean =
        supplyType.run {
            this == SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE || this == SupplyType.LOGISTICS_SCAN_BARCODE || this == SupplyType.LOGISTICS_CONTAINER_GOODS_ACCEPTANCE || this == SupplyType.CONTAINER_GOODS_ACCEPTANCE
        }

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): List<SupplyTaskCompleted> {
        val result = rollCageRepository.getSupplyHistoryRootRollCageTask(requestValues.taskId)
        // An entry is kept only if its status is COMPLETED and its type passes the check, so a
        // completed task of another type is dropped, and an empty result gives an empty list.
        return result.filter {
            it.supplyInfo.status == SupplyTaskStatus.COMPLETED
                && isSupplyTypeCorrect(it.supplyInfo.supplyType)
        }
    }
}
