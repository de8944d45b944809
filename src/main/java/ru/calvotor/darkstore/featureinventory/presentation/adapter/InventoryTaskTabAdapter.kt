/*
 * Feeds a FragmentPagerAdapter one InventoryTaskFragment per TabType constant, where each page
 * position equals the constant's ordinal, so tabs follow the enum's declaration order.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment
import ru.calvotor.darkstore.featureinventory.presentation.model.TabType

class InventoryTaskTabAdapter(
    fragmentManager: FragmentManager,
    val context: Context
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return TabType.values().size
    }

    override fun getItem(position: Int): Fragment {
        // The position maps back to its TabType, which is the inverse of the ordinal checks in
        // getPageTitle.
        return InventoryTaskFragment.create(TabType.values()[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Only the waiting and completed tabs have titles; any other TabType gets an empty title.
        return when (position) {
            TabType.WAITING_PRODUCTS.ordinal -> {
                context.getString(R.string.inventory_task_tab_planned_products)
            }
            TabType.COMPLETED_PRODUCTS.ordinal -> {
                context.getString(R.string.inventory_task_tab_processed_products)
            }
            else -> ""
        }
    }
}
