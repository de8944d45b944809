/*
 * Lists the survey navigation moves; @Parcelize makes each one Parcelable, so an action can be put
 * into a Bundle.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NavigationAction : Parcelable {
    @Parcelize
    object PreviousQuestion : NavigationAction

    @Parcelize
    object NextQuestion : NavigationAction

    @Parcelize
    object FullScreen : NavigationAction
}
