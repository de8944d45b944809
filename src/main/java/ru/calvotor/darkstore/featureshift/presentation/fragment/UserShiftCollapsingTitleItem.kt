/*
 * Renders the collapsing shift title as one lazy-list item. invoke either draws
 * UserShiftCollapsingTitle for the stored state through the fragment, with optional trace events
 * around it, or skips the group when the composer reports nothing changed.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

private class UserShiftCollapsingTitleItem(
    private val fragment: UserShiftFragment,
    private val state: UserShiftViewModel.UserShiftState)
    : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope,
                        composer: Composer,
                        changed: Int) {
        // The body runs unless the masked changed bits equal 0b10000 while the composer is
        // skipping. For example, changed 0b10000 with skipping true skips, while changed 0b10001
        // gives 0b10001 after masking and recomposes.
        if ((changed and 0b1010001 != 0b10000) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(2011440462, changed, -1,
                    "ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment.UserShiftItemList.<anonymous>.<anonymous> (UserShiftFragment.kt:382)")
            }
            // with(fragment) makes UserShiftCollapsingTitle callable in the fragment's member
            // scope; the composable is called through its compiled (Composer, changed) form.
            val title: @Composable () -> Unit = { with(fragment) { UserShiftCollapsingTitle(state) } }
            @Suppress("UNCHECKED_CAST")
            (title as Function2<Composer, Int, Unit>).invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // skipToGroupEnd keeps this group's earlier output unchanged instead of redrawing the
            // title.
            composer.skipToGroupEnd()
        }
    }
}
