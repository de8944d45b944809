/*
 * Feeds a ViewPager with two tabs, pending and completed, each a ParcelPlacementTaskFragment built
 * for the same taskId and its own PageType. Page count, order, fragment and tab title all come
 * from PageType, so the order of its constants is the page order. updateParcelsTabData relabels
 * the completed tab once the tabs exist.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout

import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTaskFragment

class ParcelPlacementTaskPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val taskId: String
) : FragmentPagerAdapter(fragmentManager) {

    enum class PageType(@StringRes val tabTextRes: Int) {
        PAGE_PARCEL_PENDING(R.string.parcel_placement_label_pending),
        PAGE_PARCEL_COMPLETED(R.string.parcel_placement_label_completed)
    }

    override fun getCount() = PageType.values().size

    override fun getItem(position: Int) =
        ParcelPlacementTaskFragment.create(taskId, PageType.values()[position])

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(PageType.values()[position].tabTextRes)

    fun updateParcelsTabData(tabLayout: TabLayout, task: ParcelPlacementTask) {
        val completedParcelsCount = task.completedParcels.size
        // With 3 completed parcels the label is formatted with the count 3, and with none the
        // plain completed label is used. The tab index comes from the enum, here 1, and a missing
        // tab is skipped.
        val tabText = if (completedParcelsCount > 0) {
            context.getString(R.string.parcel_placement_label_completed_count, completedParcelsCount)
        } else {
            context.getString(R.string.parcel_placement_label_completed)
        }
        tabLayout
            .getTabAt(PageType.values().indexOf(PageType.PAGE_PARCEL_COMPLETED))
            ?.setText(tabText)
    }
}
