/*
 * A host implements this so the acceptance, picking and hub picking list fragments can be passed
 * to it, one method per fragment type. It also has calls to refresh data and hide the host's
 * progress indicator.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment

interface PickingListFragmentActivityContract {

    fun injectAcceptanceListFragment(fragment: AcceptanceListFragment)

    fun injectPickingListFragment(fragment: PickingListFragment)

    fun injectHubPickingListFragment(fragment: HubPickingListFragment)

    fun updateData()

    fun hideProgress()
}
