/*
 * Supplies a tab pager for one task, creating one RollCageTaskFragment per PageType constant for
 * the same taskId.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaskFragment

class RollCageTaskPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val taskId: String
) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = PageType.values().size

    override fun getItem(position: Int): Fragment =
        RollCageTaskFragment.create(taskId, PageType.values()[position])

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(PageType.values()[position].tabTextRes)

    /**
     * Constant order is tab order, because getItem and getPageTitle both index values() by
     * position. PAGE_PENDING is tab 0, PAGE_COMPLETED is tab 1, and a new constant adds a tab.
     */
    enum class PageType(@StringRes val tabTextRes: Int) {
        PAGE_PENDING(R.string.roll_cage_task_tab_pending),
        PAGE_COMPLETED(R.string.roll_cage_task_tab_completed)
    }
}
