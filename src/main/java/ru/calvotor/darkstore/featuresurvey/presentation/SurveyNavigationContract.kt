/*
 * Declares a single navigation hook that takes a source Fragment and the NavigationAction to
 * perform.
 */
package ru.calvotor.darkstore.featuresurvey.presentation

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction

interface SurveyNavigationContract {
    fun navigateTo(fragment: Fragment, action: NavigationAction)
}
