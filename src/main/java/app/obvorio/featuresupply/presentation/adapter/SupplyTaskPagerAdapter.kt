/*
 * Supplies the two fixed tabs of a supply task screen. getItem turns the task type and the page
 * position into a GoodsType and creates a SupplyTaskFragment with it. getPageTitle chooses refund
 * titles only for PACKAGES_REFUND and the regular accept titles for every other type. Since
 * getCount is fixed at 2, position 0 is the waiting page and any other position is the accepted
 * one.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.presentation.fragment.SupplyTaskFragment

class SupplyTaskPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val taskType: SupplyTaskType
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // BOXES, PACKAGES and PACKAGES_REFUND each have their own waiting and accepted pair. Every
        // other task type falls back to the generic goods pair; for example, a BOXES task at
        // position 1 yields BOXES_TYPE_ACCEPTED.
        val goodsType = when (taskType) {
            SupplyTaskType.BOXES -> {
                if (position == 0) {
                    SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING
                } else SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED
            }

            SupplyTaskType.PACKAGES -> {
                if (position == 0) {
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING
                } else SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED
            }

            SupplyTaskType.PACKAGES_REFUND -> {
                if (position == 0) {
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING
                } else SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED
            }

            else -> {
                if (position == 0) {
                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING
                } else SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED
            }
        }

        return SupplyTaskFragment.create(goodsType)
    }

    /**
     * Titles depend only on whether the task is a refund, not on the goods type chosen in getItem.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (taskType) {
            SupplyTaskType.PACKAGES_REFUND ->
                if (position == 0) context.getString(R.string.supply_pager_refund)
                else context.getString(R.string.supply_pager_refunded)

            else ->
                if (position == 0) context.getString(R.string.supply_pager_accept)
                else context.getString(R.string.supply_pager_accepted)
        }
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Each task family has one WAITING and one ACCEPTED constant, and getItem chooses between them
     * by page position.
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
