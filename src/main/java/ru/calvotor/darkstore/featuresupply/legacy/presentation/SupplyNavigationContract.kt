/*
 * Declares how a fragment is pushed, either as a root or stacked.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation

import androidx.fragment.app.Fragment

interface SupplyNavigationContract {
    fun navigateTo(fragment: Fragment, isRootFragment: Boolean)
}
