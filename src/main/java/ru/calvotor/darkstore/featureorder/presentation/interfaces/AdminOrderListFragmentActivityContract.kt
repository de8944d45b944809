/*
 * A host implements this so the acceptance, picking, delivery and hub delivery admin order list
 * fragments can each be passed to it, one method per concrete fragment type, plus one call to
 * refresh data. Because each inject method names its own fragment class, adding another list
 * fragment type means adding another method here and in every implementer.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListAcceptanceFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListPickingFragment

interface AdminOrderListFragmentActivityContract {

    fun injectAdminOrderListAcceptanceFragment(fragment: AdminOrderListAcceptanceFragment)

    fun injectAdminOrderListPickingFragment(fragment: AdminOrderListPickingFragment)

    fun injectAdminOrderListDeliveryFragment(fragment: AdminOrderListDeliveryFragment)

    fun injectAdminOrderListHubDeliveryFragment(fragment: AdminOrderListHubDeliveryFragment)

    fun updateData()
}
