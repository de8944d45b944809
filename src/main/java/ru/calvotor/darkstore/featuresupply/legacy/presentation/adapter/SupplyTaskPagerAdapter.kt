/*
 * Backs a two-page tab pager for a supply task, with a waiting page at position 0 and an accepted
 * page at position 1. The task's supply type decides which GoodsType pair the SupplyTaskFragment
 * pages are created with, and which tab titles are used. The accepted title shows the task's
 * accepted packages count when it is above zero. updatePackagesTabData rewrites the second tab's
 * text on an existing TabLayout for package tasks, without rebuilding the pager.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyTaskFragment

/**
 * The task given here is what getItem and getPageTitle read. updatePackagesTabData uses its own
 * task argument and leaves this property unchanged.
 */
class SupplyTaskPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val task: SupplyTask
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Position 0 maps to the waiting kind and any other position maps to the accepted kind. For
     * example, a BOXES task at position 1 creates BOXES_TYPE_ACCEPTED. Types not listed fall back
     * to the generic goods pair.
     */
    override fun getItem(position: Int): Fragment {
        return when (task.supplyInfo.type) {
            SupplyTaskType.PACKAGES_REFUND -> SupplyTaskFragment.create(
                if (position == 0) GoodsType.PACKAGES_REFUND_TYPE_WAITING else GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED
            )
            SupplyTaskType.PACKAGES -> SupplyTaskFragment.create(
                if (position == 0) GoodsType.PACKAGES_TYPE_WAITING else GoodsType.PACKAGES_TYPE_ACCEPTED
            )
            SupplyTaskType.BOXES -> SupplyTaskFragment.create(
                if (position == 0) GoodsType.BOXES_TYPE_WAITING else GoodsType.BOXES_TYPE_ACCEPTED
            )
            else -> SupplyTaskFragment.create(
                if (position == 0) GoodsType.GOODS_TYPE_WAITING else GoodsType.GOODS_TYPE_ACCEPTED
            )
        }
    }

    /**
     * Refund tasks get refund wording and every other type gets accept wording. For example, a
     * refund task with 3 accepted packages titles page 1 with the counted refunded string, and
     * with 0 it uses the plain one.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (task.supplyInfo.type) {
            SupplyTaskType.PACKAGES_REFUND ->
                if (position == 0) {
                    context.getString(R.string.supply_pager_refund)
                } else {
                    val acceptedPackagesCount = task.acceptedPackagesCount
                    if (acceptedPackagesCount > 0) {
                        context.getString(R.string.supply_pager_refunded_count, acceptedPackagesCount)
                    } else {
                        context.getString(R.string.supply_pager_refunded)
                    }
                }

            else ->
                if (position == 0) {
                    context.getString(R.string.supply_pager_accept)
                } else {
                    val acceptedPackagesCount = task.acceptedPackagesCount
                    if (acceptedPackagesCount > 0) {
                        context.getString(R.string.supply_pager_accepted_count, acceptedPackagesCount)
                    } else {
                        context.getString(R.string.supply_pager_accepted)
                    }
                }
        }
    }

    /**
     * Only PACKAGES and PACKAGES_REFUND tasks are refreshed. Any other type returns early and
     * leaves the tab text as getPageTitle set it.
     */
    fun updatePackagesTabData(tabLayout: TabLayout, task: SupplyTask) {
        val acceptedPackages = task.acceptedPackagesCount
        val tabString = when (task.supplyInfo.type) {
            SupplyTaskType.PACKAGES -> if (acceptedPackages > 0) {
                context.getString(R.string.supply_pager_accepted_count, acceptedPackages)
            } else {
                context.getString(R.string.supply_pager_accepted)
            }
            SupplyTaskType.PACKAGES_REFUND -> if (acceptedPackages > 0) {
                context.getString(R.string.supply_pager_refunded_count, acceptedPackages)
            } else {
                context.getString(R.string.supply_pager_refunded)
            }
            else -> return
        }
        // Index 1 is the accepted page. If the layout has no such tab, the safe call leaves
        // everything unchanged.
        tabLayout.getTabAt(1)?.text = tabString
    }

    /**
     * The page count is fixed at two for every task type, matching the two branches in getItem and
     * getPageTitle.
     */
    override fun getCount() = 2

    /**
     * Passed to SupplyTaskFragment.create to tell each page which task kind and which of its two
     * states to show.
     */
    enum class GoodsType {
        GOODS_TYPE_WAITING,
        GOODS_TYPE_ACCEPTED,

        BOXES_TYPE_WAITING,
        BOXES_TYPE_ACCEPTED,

        PACKAGES_TYPE_ACCEPTED,
        PACKAGES_TYPE_WAITING,

        PACKAGES_REFUND_TYPE_ACCEPTED,
        PACKAGES_REFUND_TYPE_WAITING
    }
}
