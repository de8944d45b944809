/*
 * Holds a root supply task grouping the supply infos of its roll cage tasks with the ordered cage
 * count, responsible user, optional discrepancy and attachments.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo

data class SupplyRootRollCageTask(
    val taskId: String,
    val supplyInfo: SupplyInfo,
    val orderedRollCageNumber: Int,
    val responsible: UserProfile?,
    val rollCageTasks: List<SupplyInfo>,
    val taskDiscrepancy: SupplyRootTaskDiscrepancy?,
    val attachments: List<SupplyAttachment>
) {
    /**
     * With no responsible user the task never counts as another user's.
     */
    fun isAnotherUserTask(currentUserId: String) =
        responsible != null && responsible.profileId != currentUserId
}
