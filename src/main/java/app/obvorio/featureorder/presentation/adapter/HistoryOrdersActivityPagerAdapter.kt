/*
 * Builds the pages of the order history pager from fragmentsList, one page per entry in list
 * order. Each entry type chooses both the fragment created and its tab title. Fragments are told
 * to show toggles only when there is more than one page.
 */
package app.obvorio.featureorder.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.obvorio.featureorder.R
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment
import app.obvorio.featureorder.presentation.model.HistoryOrderListFragmentType

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed, and the
 * others stop at STARTED.
 */
class HistoryOrdersActivityPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val fragmentsList: List<HistoryOrderListFragmentType>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // A list holding only the delivery type gives one page with showToggles false, while both
        // types give two pages with toggles.
        val showToggles = fragmentsList.size > 1
        return when(fragmentsList[position]) {
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY -> {
                HistoryOrderListDeliveryFragment.create(showToggles)
            }
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY -> {
                HistoryOrderListHubDeliveryFragment.create(showToggles)
            }
        }
    }

    override fun getCount(): Int {
        return fragmentsList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles follow the same entry type as getItem, so each tab label matches its fragment.
        return when(fragmentsList[position]) {
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY -> {
                context.getString(R.string.admin_list_activity_tab_delivery)
            }
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY -> {
                context.getString(R.string.admin_list_activity_tab_hub_delivery)
            }
        }
    }
}
