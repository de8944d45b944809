/*
 * Lets subclass fragments request navigation through the host activity; if it lacks
 * RollCageNavigationContract, nothing happens.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageNavigationContract

open class RollCageBaseFragment : Fragment() {

    fun navigateToFragment(
        fragment: Fragment,
        addToBackStack: Boolean
    ) {
        (activity as? RollCageNavigationContract)?.navigateTo(fragment, addToBackStack)
    }
}
