/*
 * Adapts NightlyInventoryTaskMapper to the plain function type (NightlyInventoryTaskResponse) ->
 * NightlyInventoryTask, so the mapper can be passed wherever such a lambda is expected.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

internal class AddNightlyInventoryProductPartsTaskFunction(private val receiver: Any) :
    (NightlyInventoryTaskResponse) -> NightlyInventoryTask {
    override fun invoke(value: NightlyInventoryTaskResponse): NightlyInventoryTask {
        // The receiver is stored as Any and cast on each call, so any receiver that is not a
        // NightlyInventoryTaskMapper fails here with ClassCastException.
        return (receiver as NightlyInventoryTaskMapper).toDomainObject(value)
    }
}
