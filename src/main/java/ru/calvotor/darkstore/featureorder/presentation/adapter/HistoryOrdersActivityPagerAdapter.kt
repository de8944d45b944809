/*
 * Supplies one tab page per entry in fragmentsList, creating the delivery or hub-delivery history
 * fragment for that entry and the matching tab title. Each fragment is told whether more than one
 * tab exists, based on the size of the list. The behavior argument 1 passed to
 * FragmentPagerAdapter resumes only the currently visible page.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.model.HistoryOrderListFragmentType

class HistoryOrdersActivityPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val fragmentsList: List<HistoryOrderListFragmentType>
) : FragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = fragmentsList.size

    override fun getItem(position: Int): Fragment {
        // True for a list holding both types and false for a single entry.
        val expectedMultipleTypes = fragmentsList.size > 1
        // The position indexes fragmentsList directly; getCount keeps it within range, and the
        // exhaustive when covers every type.
        return when (fragmentsList[position]) {
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY -> HistoryOrderListDeliveryFragment.create(expectedMultipleTypes)
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY -> HistoryOrderListHubDeliveryFragment.create(
                expectedMultipleTypes
            )
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles follow the same order and type mapping as getItem, so each tab label matches its
        // page.
        return when (fragmentsList[position]) {
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY -> context.getString(R.string.admin_list_activity_tab_delivery)
            HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY -> context.getString(R.string.admin_list_activity_tab_hub_delivery)
        }
    }
}
