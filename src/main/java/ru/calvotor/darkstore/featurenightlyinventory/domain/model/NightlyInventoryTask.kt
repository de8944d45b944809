/*
 * Parcelable model of one nightly inventory task, holding its planned and counted products,
 * status, past iteration results and responsible user. Its flags are computed from the category id
 * and status on each read.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

@Parcelize
data class NightlyInventoryTask(
    val taskId: String,
    val taskNumber: Int,
    val iterationId: String,
    val mainCategoryId: String?,
    val mainCategoryName: String?,
    var status: NightlyInventoryTaskStatus,
    val userId: String?,
    val countedProducts: List<NightlyInventoryProduct>,
    val plannedProducts: List<NightlyInventoryProduct>,
    var previousIterationsResults: List<NightlyInventoryIterationsResults>?,
    val responsibleUser: UserProfile?,
) : Parcelable {
    /**
     * A null main category marks a first-iteration task.
     */
    val isFirstIteration: Boolean
        get() = mainCategoryId == null
    val isInProgress: Boolean
        get() = status == NightlyInventoryTaskStatus.IN_PROGRESS
    /**
     * False when no responsible user is set, so an unassigned task never counts as another user's.
     */
    fun isAnotherUserTask(currentUserId: String): Boolean = responsibleUser != null && responsibleUser.profileId != currentUserId
}
