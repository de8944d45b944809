/*
 * Supplies the tabs of the self-pickup section, one page per entry of fragmentsList, with the
 * fragment and title chosen by the entry's type.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupListFragment
import ru.calvotor.darkstore.featureorder.presentation.model.selfpickup.SelfPickupFragmentType

/**
 * Класс адаптера для работы с фрагментами (слои отображения) раздела вкладок "Самовывоз"
 */
internal class SelfPickupActivityPagerAdapter(
    fragmentManager: FragmentManager,
    val context: Context,
    val fragmentsList: List<SelfPickupFragmentType>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentsList.size
    }

    override fun getItem(position: Int): Fragment {
        // Shake visibility depends on the tab count: a single-entry list passes false, and two or
        // more entries pass true.
        val isShakeVisible = fragmentsList.size > 1
        // The when has no else branch, so each new SelfPickupFragmentType entry needs a branch
        // here and in getPageTitle.
        return when (fragmentsList[position]) {
            SelfPickupFragmentType.SELF_PICKUP ->
                SelfPickupListFragment.create(isShakeVisible)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (fragmentsList[position]) {
            SelfPickupFragmentType.SELF_PICKUP ->
                context.getString(R.string.main_fragment_self_pickup)
        }
    }
}
