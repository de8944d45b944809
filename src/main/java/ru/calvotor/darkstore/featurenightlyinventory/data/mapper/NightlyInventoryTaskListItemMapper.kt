/*
 * Converts a task list item from the server into its domain form. The status goes through the
 * status mapper, and the user profile comes from a mutable field of this singleton rather than
 * from the response.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskListItemResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

internal object NightlyInventoryTaskListItemMapper :
    NightlyInventoryResponseMapper<NightlyInventoryTaskListItemResponse, NightlyInventoryTaskListItem> {
    var profile: UserProfile? = null

    override fun toDomainObject(response: NightlyInventoryTaskListItemResponse) =
        with(response) {
            NightlyInventoryTaskListItem(
                taskId = taskId,
                taskNumber = taskNumber,
                mainCategoryId = mainCategoryId,
                mainCategoryName = mainCategoryName,
                plannedProductsCount = plannedProductsCount,
                createdAt = createdAt,
                userId = userId,
                status = NightlyInventoryStatusMapper.toDomainObject(status),
                userProfile = profile,
                iterationId = iterationId
            )
        }
}
