/*
 * A two-tab pager for one task: each tab is a SupplyDefectsTaskFragment created with the same
 * taskId and the PageType of its position. Page count, fragment and title all index
 * PageType.values() by position, so the enum order sets the tab order.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskFragment

class SupplyDefectsTaskPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val taskId: String
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Constants are listed in tab order, and pageNameRes is the string resource used as the tab
     * title.
     */
    enum class PageType(
        @StringRes val pageNameRes: Int
    ) {
        NON_DEFECTIVE_PRODUCTS(R.string.supply_defects_tab_non_defective),
        DEFECTIVE_PRODUCTS(R.string.supply_defects_tab_defective)
    }

    override fun getCount(): Int {
        return PageType.values().size
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
     * fragment for the position, so one fragment is made per page.
     */
    override fun getItem(position: Int): Fragment {
        return SupplyDefectsTaskFragment.create(
            taskId = taskId,
            pageType = PageType.values()[position]
        )
    }

    override fun getPageTitle(position: Int): CharSequence {
        val pageName = PageType.values()[position].pageNameRes
        return context.getString(pageName)
    }
}
