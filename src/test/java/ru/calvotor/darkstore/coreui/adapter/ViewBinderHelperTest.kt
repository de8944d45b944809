/*
 * Binds two swipe rows to item ids through one helper set to allow a single open row. It then
 * rebinds them to other ids to check that open state follows the id, not the view.
 */
package ru.calvotor.darkstore.coreui.adapter

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBinderHelperTest {

    /**
     * A bare row with two empty child views, built without a layout file.
     */
    private fun row() = SwipeRevealLayout(RuntimeEnvironment.getApplication()).apply {
        addView(View(context))
        addView(View(context))
    }

    /** Swipe rows of a list: one open at a time, closed by id, and a recycled row shows its item's state. */
    @Test
    fun onlyOneRowStaysOpenAndARecycledRowShowsTheStateOfItsItem() {
        val helper = ViewBinderHelper().apply { setOpenOnlyOne(true) }
        val first = row()
        val second = row()
        helper.bind(first, "apple")
        helper.bind(second, "pear")

        first.open(false)
        second.open(false)
        assertEquals(listOf(false, true), listOf(first.isOpened, second.isOpened))

        helper.bind(first, "pear")
        helper.bind(second, "plum")
        // The first row now shows pear, which was open. The second shows plum, which was never
        // opened.
        assertEquals(listOf(true, false), listOf(first.isOpened, second.isOpened))

        helper.closeLayout("pear")
        assertEquals(false, first.isOpened)
    }
}
