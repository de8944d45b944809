/*
 * Domain model of one survey task that fits the shared GoodsAccountingTask interface by mapping
 * its own fields onto the interface properties, and adds two ownership checks against a user.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

import java.util.Date
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class SurveyTask(
    val createdAt: Date?,
    val plannedCompleteAt: Date?,
    val status: SurveyTaskStatus,
    val surveyId: String,
    val template: SurveyTaskTemplate,
    val userProfile: UserProfile?,
) : GoodsAccountingTask {
    override val id: String
        get() = surveyId
    override val dateTime: Date?
        get() = createdAt
    override val responsibleId: String?
        get() = userProfile?.profileId
    override val responsibleFullName: String?
        get() = userProfile?.userFullName
    /**
     * Reports the number of questions, not a sum of item counts; an empty template gives 0.
     */
    override val productItemsCount: Int?
        get() = template.questions.size

    /**
     * A task with a null profile is never another user's task.
     */
    fun isAnotherUserTask(
        currentUserId: String
    ) = userProfile != null && userProfile.profileId != currentUserId

    /**
     * With a null profile this compares null with account.profileId, so an unassigned task counts
     * as current only if that id is null too; the two checks are not exact opposites.
     */
    fun isCurrentUserTask(
        account: IAccount
    ) = userProfile?.profileId == account.profileId
}
