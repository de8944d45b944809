/*
 * Supplies tabs for an admin order list pager, one per entry of fragmentsList and in that order,
 * mapping each entry type to its fragment and its tab title string.
 */
package app.obvorio.featureorder.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListPickingFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the resumed
 * state; the other pages stop at started.
 */
class AdminListActivityPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val fragmentsList: List<AdminListFragmentType>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    enum class AdminListFragmentType {
        ADMIN_LIST_PICKING,
        ADMIN_LIST_DELIVERY,
        ADMIN_LIST_HUB_DELIVERY
    }

    override fun getCount(): Int {
        return fragmentsList.size
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * tab's fragment is created once and then reused.
     */
    override fun getItem(position: Int): Fragment {
        return when (fragmentsList[position]) {
            AdminListFragmentType.ADMIN_LIST_PICKING -> AdminOrderListPickingFragment.create()
            AdminListFragmentType.ADMIN_LIST_DELIVERY -> AdminOrderListDeliveryFragment.create()
            AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY -> AdminOrderListHubDeliveryFragment.create()
        }
    }

    /**
     * Titles follow the list, so a list of DELIVERY then PICKING puts the delivery title on tab 0.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (fragmentsList[position]) {
            AdminListFragmentType.ADMIN_LIST_PICKING ->
                context.getString(R.string.admin_list_activity_tab_picking)

            AdminListFragmentType.ADMIN_LIST_DELIVERY ->
                context.getString(R.string.admin_list_activity_tab_delivery)

            AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY ->
                context.getString(R.string.admin_list_activity_tab_hub_delivery)
        }
    }
}
