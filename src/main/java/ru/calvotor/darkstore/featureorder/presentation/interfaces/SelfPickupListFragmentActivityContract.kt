/*
 * A host implements this to receive the self pickup list fragment, refresh data and hide its
 * progress indicator.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupListFragment

interface SelfPickupListFragmentActivityContract {

    fun injectSelfPickupListFragment(fragment: SelfPickupListFragment)

    fun updateData()

    fun hideProgress()
}
