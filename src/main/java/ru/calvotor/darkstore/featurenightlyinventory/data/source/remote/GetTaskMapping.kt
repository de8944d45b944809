/*
 * Wraps NightlyInventoryTaskMapper as a plain function from task response to domain task, so any
 * code that accepts that function type can take this object and invoke it directly.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

internal class GetTaskMapping(private val mapper: NightlyInventoryTaskMapper) :
    (NightlyInventoryTaskResponse) -> NightlyInventoryTask {

    override fun invoke(response: NightlyInventoryTaskResponse): NightlyInventoryTask = mapper.toDomainObject(response)
}
