/*
 * Converts a full task response into the domain task. Counted and planned product lists go through
 * the product mapper, the status goes through the status mapper, and earlier iteration results go
 * through their own mapper. The responsible user is read from the mutable profile field at mapping
 * time, so it is null unless a caller set it first.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

internal object NightlyInventoryTaskMapper :
    NightlyInventoryResponseMapper<NightlyInventoryTaskResponse, NightlyInventoryTask> {

    var profile: UserProfile? = null

    override fun toDomainObject(response: NightlyInventoryTaskResponse): NightlyInventoryTask =
        with(response) {
            NightlyInventoryTask(
                taskId = taskId,
                taskNumber = taskNumber,
                iterationId = iterationId,
                mainCategoryId = mainCategoryId,
                mainCategoryName = mainCategoryName,
                status = NightlyInventoryStatusMapper.toDomainObject(status),
                userId = userId,
                countedProducts = products.map { NightlyInventoryProductMapper.toDomainObject(it) },
                plannedProducts = plannedProducts.map { NightlyInventoryProductMapper.toDomainObject(it) },
                previousIterationsResults = previousIterationsResults
                    ?.map { NightlyInventoryIterationsResultsMapper.toDomainObject(it) }
                    ?.sortedBy { it.iterationNum },
                responsibleUser = profile
            )
        }
}
