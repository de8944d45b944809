/*
 * Base fragment that passes navigation requests to its host activity.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.fragment

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.featuresurvey.presentation.SurveyNavigationContract
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction

open class SurveyBaseFragment : Fragment() {

    /**
     * Does nothing, with no error, when the fragment has no activity or the activity does not
     * implement SurveyNavigationContract, since the safe cast then gives null.
     */
    fun navigateToFragment(fragment: Fragment, navAction: NavigationAction) {

        (activity as? SurveyNavigationContract)?.navigateTo(
            fragment = fragment,
            action = navAction
        )
    }
}
