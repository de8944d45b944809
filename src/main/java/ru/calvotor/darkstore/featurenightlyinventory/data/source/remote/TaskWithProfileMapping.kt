package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

/**
 * Same conversion as GetTaskMapping, but a separate type, so each can be injected or replaced
 * independently.
 */
internal class TaskWithProfileMapping(private val mapper: NightlyInventoryTaskMapper) :
    (NightlyInventoryTaskResponse) -> NightlyInventoryTask {

    override fun invoke(response: NightlyInventoryTaskResponse): NightlyInventoryTask = mapper.toDomainObject(response)
}
