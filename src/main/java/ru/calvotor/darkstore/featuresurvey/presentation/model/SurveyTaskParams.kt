/*
 * Carries a task id, an optional question id and a navigation action as a Parcelable.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyTaskParams(
    val taskId: String,
    val questionId: String?,
    val navigationAction: NavigationAction
) : Parcelable
