/*
 * Binds a radio group holder twice with the same two reasons and checks that the group holds two
 * children, not four.
 */
package ru.calvotor.darkstore.coreui.holder

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioButtonGroupViewHolderTest {

    /**
     * A minimal option type that supplies only its text.
     */
    private data class Reason(override val text: String) : RadioButtonTextContract

    /** A row bound again (a list refresh) shows its options once, not the old ones as well. */
    @Test
    fun rebindingShowsEachOptionOnce() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val holder = RadioButtonGroupViewHolder.from<Reason>(FrameLayout(context))

        holder.bind(listOf(Reason("Бой"), Reason("Брак"))) {}
        holder.bind(listOf(Reason("Бой"), Reason("Брак"))) {}

        // Each option is one child of the root, so a bind that kept the old options would give
        // four.
        assertEquals(2, holder.root.childCount)
    }
}
