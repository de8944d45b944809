/*
 * Pager adapter that makes one tab per entry of fragmentsList, in list order. getItem creates the
 * fragment for each entry's type and tells it whether any other tab exists. getPageTitle chooses
 * the tab label, and PICKING and HUB_PICKING share one label.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment
import ru.calvotor.darkstore.featureorder.presentation.model.picking.PickingFragmentsTypes

class PickingActivityPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val fragmentsList: List<PickingFragmentsTypes>
) : FragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = fragmentsList.size

    override fun getItem(position: Int): Fragment {
        // True for every page when the list has two or more entries, and false when it has only
        // one.
        val hasAnotherFragment = fragmentsList.size > 1

        // The position indexes fragmentsList directly, so it must stay below getCount.
        return when (fragmentsList[position]) {
            PickingFragmentsTypes.PICKING -> PickingListFragment.create(hasAnotherFragment)
            PickingFragmentsTypes.HUB_PICKING -> HubPickingListFragment.create(hasAnotherFragment)
            PickingFragmentsTypes.ACCEPTANCE -> AcceptanceListFragment.create(hasAnotherFragment)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (fragmentsList[position]) {
            // Both picking variants show the same tab title, so they can only be told apart by
            // their content.
            PickingFragmentsTypes.PICKING, PickingFragmentsTypes.HUB_PICKING -> context.getString(R.string.admin_list_activity_tab_picking)
            PickingFragmentsTypes.ACCEPTANCE -> context.getString(R.string.admin_list_activity_tab_acceptance)
        }
    }
}
