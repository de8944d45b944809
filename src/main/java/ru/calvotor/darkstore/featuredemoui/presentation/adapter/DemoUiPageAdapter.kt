/*
 * Supplies a ViewPager with one page per DemoUiScreen constant, in declaration order, so each
 * constant's ordinal equals its page position; every page is a DemoOrderTaskFragment built for
 * that constant, and only the visible page is resumed.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.calvotor.darkstore.featuredemoui.presentation.fragment.DemoOrderTaskFragment

class DemoUiPageAdapter(fm: FragmentManager, val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count follows the enum, so adding a constant adds a page.
     */
    override fun getCount(): Int = DemoUiScreen.values().size

    override fun getItem(position: Int): Fragment {
        return DemoOrderTaskFragment.create(DemoUiScreen.values()[position])
    }

    /**
     * Scans for the constant whose ordinal matches the position; a position outside the enum
     * yields an empty title instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence {
        for (type in DemoUiScreen.values()) {
            if (type.ordinal == position) {
                return type.pageTitle
            }
        }
        return ""
    }

    enum class DemoUiScreen(val pageTitle: String) {
        DEMO_ORDER_LIST("Order List"),
        DEMO_ORDER_TASK("Order Task"),
        DEMO_COMMON("Common"),
        DEMO_INFORMERS("Informers"),
        DEMO_DIALOGS("Dialogs"),
        DEMO_EVENT_DIALOGS("Event Dialogs"),
        DEMO_INTERACTION_BUTTON("Interact Buttons"),
        DEMO_ACTION_BUTTON("Action Button"),
        DEMO_INPUT_FIELDS("Input Fields"),
        DEMO_LOADING("Loading"),
        DEMO_SNACKBAR("Snackbars")
    }
}
