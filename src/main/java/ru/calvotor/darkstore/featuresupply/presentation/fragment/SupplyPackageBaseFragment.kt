/*
 * Gives supply package fragments a shared way to ask the hosting activity to navigate, plus a
 * refresh hook that does nothing unless a subclass overrides it.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageNavigationContract

open class SupplyPackageBaseFragment : Fragment() {

    /**
     * If the fragment is detached or its activity does not implement the navigation contract, the
     * safe cast yields null and the request is silently dropped.
     */
    fun navigateToFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean = false) {
        (activity as? SupplyPackageNavigationContract)?.navigateTo(fragment, addToBackStack, replace)
    }

    open fun refreshViewModelData(isHostedInTabs: Boolean = false) {
        // Default implementation - override in subclasses
    }
}
