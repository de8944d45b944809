/*
 * Supplies the two tabs of a write-off task pager. For expiring products, the first tab is a
 * write-off fragment and the second is a completed one. Other task types get create() with its
 * default argument on both tabs. Tab titles depend only on position.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskPagerType
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment.Companion.create

class WriteOffTaskPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val taskType: WriteOffTaskType
) : FragmentPagerAdapter(fragmentManager){

    /**
     * FragmentPagerAdapter calls getItem only when the fragment for a position is not already in
     * the manager, so taskType matters only when a page is first created.
     */
    override fun getItem(position: Int) =
        if (taskType == WriteOffTaskType.EXPIRING_PRODUCTS) {
            when (position) {
                // Position 0 gives WRITE_OFF; every other position, including 1, gives
                // WRITE_OFF_COMPLETED.
                0 -> create(WriteOffTaskPagerType.WRITE_OFF)
                else -> create(WriteOffTaskPagerType.WRITE_OFF_COMPLETED)
            }
        } else {
            create()
        }

    /**
     * The count is fixed at two for every task type, matching the two titles below.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence {
        return when(position) {
            0 -> context.getString(R.string.write_off_task_pager_type_write_off)
            else -> context.getString(R.string.write_off_task_pager_type_write_off_completed)
        }
    }
}
