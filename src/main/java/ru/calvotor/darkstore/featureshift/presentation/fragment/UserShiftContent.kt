/*
 * Composable content for UserShiftFragment: it renders the fragment's UserShiftRoute with the
 * fragment's viewModel, wraps the work in trace events, and skips composition when the composer
 * allows it.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class UserShiftContent(private val fragment: UserShiftFragment) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits masked by 0x000b equal 0x0002 and the composer is skipping, the
        // previous output is kept and the route is not composed.
        if ((changed and 0x000b) == 0x0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-163162468, changed, -1, "ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (UserShiftFragment.kt:125)")
            }
            // A composable is called from here through its compiled (Composer, changed) form.
            val route: @Composable () -> Unit = { fragment.UserShiftRoute(fragment.viewModel) }
            @Suppress("UNCHECKED_CAST")
            (route as Function2<Composer, Int, Unit>).invoke(composer, 72)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
