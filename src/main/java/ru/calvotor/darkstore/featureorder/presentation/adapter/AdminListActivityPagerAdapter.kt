/*
 * Supplies the tabs of an admin list pager from fragmentsList. Page count, page fragment and page
 * title all index into that same list, so the tab order is the list order. Each
 * AdminListFragmentType kind maps to one fragment factory and one title string. The same kind may
 * appear more than once, and each occurrence becomes its own tab.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListAcceptanceFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListPickingFragment

class AdminListActivityPagerAdapter(fragmentManager: FragmentManager,
                                    val context: Context,
                                    val fragmentsList: List<AdminListFragmentType>
) : FragmentPagerAdapter(fragmentManager, 1) {


    override fun getCount(): Int = fragmentsList.size

    /**
     * Every call builds a new fragment through the kind's create factory. The picking list is
     * always opened in its IN_TAB view mode here.
     */
    override fun getItem(position: Int): Fragment {
        return when(fragmentsList[position]) {
            AdminListFragmentType.ADMIN_LIST_PICKING ->
                AdminOrderListPickingFragment.create(AdminOrderListPickingFragment.Companion.PickingOrdersListViewMode.IN_TAB)
            AdminListFragmentType.ADMIN_LIST_ACCEPTANCE ->
                AdminOrderListAcceptanceFragment.create()
            AdminListFragmentType.ADMIN_LIST_DELIVERY ->
                AdminOrderListDeliveryFragment.create()
            AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY ->
                AdminOrderListHubDeliveryFragment.create()
        }
    }

    /**
     * The title resource is chosen by the same kind as the fragment at that position. It is
     * resolved against the constructor's context on each call.
     */
    override fun getPageTitle(position: Int): CharSequence {
        val fragmentTitleRes = when(fragmentsList[position]) {
            AdminListFragmentType.ADMIN_LIST_PICKING ->
                R.string.admin_list_activity_tab_picking

            AdminListFragmentType.ADMIN_LIST_ACCEPTANCE ->
                R.string.admin_list_activity_tab_acceptance

            AdminListFragmentType.ADMIN_LIST_DELIVERY ->
                R.string.admin_list_activity_tab_delivery

            AdminListFragmentType.ADMIN_LIST_HUB_DELIVERY ->
                R.string.admin_list_activity_tab_hub_delivery
        }
        return context.getString(fragmentTitleRes)
    }

    /**
     * The tab kinds a caller can pass in fragmentsList.
     */
    enum class AdminListFragmentType {
        ADMIN_LIST_PICKING,
        ADMIN_LIST_ACCEPTANCE,
        ADMIN_LIST_DELIVERY,
        ADMIN_LIST_HUB_DELIVERY,
    }
}
