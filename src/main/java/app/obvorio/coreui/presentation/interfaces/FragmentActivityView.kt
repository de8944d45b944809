/*
 * Contract for an activity host that shows fragments either in a content container or in a
 * separate fullscreen container, using the activity's own animation variants.
 */
package app.obvorio.coreui.presentation.interfaces

import android.view.View
import androidx.fragment.app.Fragment
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity

interface FragmentActivityView {

    val contentContainer: View?
    val fullscreenContainer: View?
    val visibleFragment: Fragment?
    val screenDescription : String

    fun addFragment(
        fragment: Fragment,
        tag: String? = null,
        backStack: Boolean = false,
        animation: HiveFragmentActivity.AnimationVariant,
        allowStateLoss: Boolean = true,
    )

    /**
     * Reports whether a fragment is currently shown in the fullscreen container.
     */
    fun hasFullscreenFragment(): Boolean

    fun hasVisibleFragment(tag: String): Boolean

    fun removeFragmentFromStack(tag: String, allowStateLoss: Boolean = true): Boolean

    fun replaceFragment(
        fragment: Fragment,
        tag: String? = null,
        backStack: Boolean = false,
        animation: HiveFragmentActivity.AnimationVariant = HiveFragmentActivity.AnimationVariant.HORIZONTAL,
        allowStateLoss: Boolean = true,
    )

    /**
     * Unlike the other add methods, tag and backStack have no defaults, so callers must pass them.
     */
    fun addFullScreenFragment(
        fragment: Fragment,
        tag: String?,
        backStack: Boolean,
        animation: HiveFragmentActivity.AnimationVariant,
        allowStateLoss: Boolean = true,
    )

    /**
     * Turns off transition animations for the host.
     */
    fun disableTransitionAnimation()
}
