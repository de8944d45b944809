/*
 * Turns a task list item response into its domain list item by delegating to
 * NightlyInventoryTaskListItemMapper; since it implements the function type, it can be handed to
 * collection operations such as map in place of a lambda.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskListItemMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskListItemResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem

internal class TaskListItemMapping(private val mapper: NightlyInventoryTaskListItemMapper) :
    (NightlyInventoryTaskListItemResponse) -> NightlyInventoryTaskListItem {

    override fun invoke(response: NightlyInventoryTaskListItemResponse): NightlyInventoryTaskListItem =
        mapper.toDomainObject(response)
}
