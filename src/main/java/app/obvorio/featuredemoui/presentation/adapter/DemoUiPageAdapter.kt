/*
 * Gives the demo ViewPager one page per DemoUiScreen constant, in declaration order and titled by
 * pageTitle. Each page is a DemoOrderTaskFragment created with its constant, and
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
 */
package app.obvorio.featuredemoui.presentation.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.obvorio.featuredemoui.presentation.fragment.DemoOrderTaskFragment

class DemoUiPageAdapter(fm: FragmentManager, val context: Context): FragmentPagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getPageTitle(position: Int): CharSequence? {
        // Linear search by ordinal, e.g. position 2 gives "Common"; a position with no constant
        // falls through to an empty title.
        DemoUiScreen.values().forEach {
            if (it.ordinal == position) {
                return it.pageTitle
            }
        }

        return ""
    }

    /**
     * Eleven pages, one per constant; reordering the enum reorders the tabs.
     */
    override fun getCount(): Int = DemoUiScreen.values().size

    override fun getItem(position: Int): Fragment {
        // Indexes values() directly, so position must be below getCount or this throws.
        return DemoOrderTaskFragment.create(DemoUiScreen.values()[position])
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
        DEMO_SNACKBAR("Snackbars"),
    }
}
