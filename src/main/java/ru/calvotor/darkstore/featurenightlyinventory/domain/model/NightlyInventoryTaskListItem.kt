/*
 * Summary of a task for list display, exposed as a GoodsAccountingTask by mapping that interface's
 * fields onto its own. The getters read the current values, so changes to the mutable status and
 * planned count show through them.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import java.util.Date
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class NightlyInventoryTaskListItem(
    val taskId: String,
    val taskNumber: Int,
    val mainCategoryId: String?,
    val mainCategoryName: String?,
    var plannedProductsCount: Int?,
    val createdAt: Date,
    val userId: String?,
    var status: NightlyInventoryTaskStatus,
    val userProfile: UserProfile?,
    val iterationId: String,
) : GoodsAccountingTask {
    override val id: String
        get() = taskId
    override val dateTime: Date
        get() = createdAt
    override val responsibleFullName: String?
        get() = userProfile?.userFullName
    override val responsibleId: String?
        get() = userProfile?.profileId
    /**
     * Null when the planned count is unknown; it reflects later assignments to
     * plannedProductsCount.
     */
    override val productItemsCount: Int?
        get() = plannedProductsCount
    val isFirstIteration: Boolean
        get() = mainCategoryId == null

    /**
     * With no userProfile the left side is null, so this is true only if account.profileId is also
     * null.
     */
    fun isCurrentUserTask(account: IAccount) = userProfile?.profileId == account.profileId
}
