/*
 * Feeds a ViewPager two fixed tabs, each described by a Page that pairs a fragment factory with a
 * title string resource. The static pages list sets tab order, count and titles for every
 * instance. getPageIndex lets callers find a tab's position from its title resource.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import android.content.res.Resources

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment

internal class NightlyInventorySecondPassTabPagesAdapter(
    hostingFragmentManager: FragmentManager,
    private val resources: Resources,
) : FragmentPagerAdapter(hostingFragmentManager) {

    companion object {
        /**
         * Returns the position of the page with this title; an unknown resource gives -1 from
         * indexOfFirst, which is raised to 0, so the call falls back to the first tab.
         */
        fun getPageIndex(
            @StringRes pageTitleRes: Int,
        ) = pages.indexOfFirst { it.titleResId == pageTitleRes }.coerceAtLeast(0)

        private val pages = listOf(
            Page(
                NightlyInventorySecondPassToRecountTabFragment.Companion::create,
                R.string.nightly_inventory_recounting_products_to_recount_label
            ),
            Page(
                NightlyInventorySecondPassRecountedTabFragment.Companion::create,
                R.string.nightly_inventory_recounting_products_recounted_label
            )
        )

        private data class Page(
            val creator: () -> Fragment,

            @StringRes
            val titleResId: Int,
        )
    }

    override fun getCount(): Int = pages.size

    /**
     * Each call builds a new fragment through the page's factory; FragmentPagerAdapter calls this
     * only when the fragment manager holds no fragment for that position yet.
     */
    override fun getItem(pos: Int) = pages[pos].creator()

    /**
     * Titles are resolved with the Resources passed to the constructor, so they follow that
     * object's configuration.
     */
    override fun getPageTitle(pos: Int) = resources.getString(pages[pos].titleResId)
}
