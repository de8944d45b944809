/*
 * Carries a summary of an inventory task and exposes it as a GoodsAccountingTask by mapping each
 * interface property onto a constructor field. The responsible person's name and id come through
 * the nullable userProfile.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import java.util.Date
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class InventoryCompactTask(
    val taskId: String,
    val type: InventoryTaskType,
    val userProfile: UserProfile?,
    var status: InventoryTaskStatus,
    val createdAt: Date?,
    val totalSku: Int?,
    val totalItems: Int?,
    val taskNamePostfix: String?
) : GoodsAccountingTask
{
    override val id: String
        get() = taskId

    override val dateTime: Date?
        get() = createdAt

    // Null whenever userProfile is null.
    override val responsibleFullName: String?
        get() = userProfile?.userFullName

    override val responsibleId: String?
        get() = userProfile?.profileId

    override val productPositionsCount: Int?
        get() = totalSku

    override val productItemsCount: Int?
        get() = totalItems
}
