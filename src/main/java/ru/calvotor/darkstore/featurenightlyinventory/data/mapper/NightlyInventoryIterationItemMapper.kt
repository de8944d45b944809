/*
 * Converts one iteration entry into its domain form. It copies the id, the number and the creation
 * and finish times, maps the status through NightlyInventoryStatusMapper and maps each task
 * through NightlyInventoryTaskListItemMapper.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationItemResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationItem

internal object NightlyInventoryIterationItemMapper
    : NightlyInventoryResponseMapper<NightlyInventoryIterationItemResponse, NightlyInventoryIterationItem> {
    override fun toDomainObject(
        response: NightlyInventoryIterationItemResponse
    ): NightlyInventoryIterationItem {
        // The timestamps are copied as they come, with no parsing or conversion here.
        return NightlyInventoryIterationItem(
            iterationId = response.iterationId,
            iterationNumber = response.iterationNumber,
            status = NightlyInventoryStatusMapper.toDomainObject(response.status),
            createdAt = response.createdAt,
            finishedAt = response.finishedAt,
            tasks = response.tasks.map { NightlyInventoryTaskListItemMapper.toDomainObject(it) }

        )
    }
}
