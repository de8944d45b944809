/*
 * Operations a host offers for showing nested fragments by tag inside its content container.
 */
package app.obvorio.coreui.presentation.interfaces

import android.view.View
import androidx.fragment.app.Fragment
import app.obvorio.coreui.presentation.fragment.HiveChildFragment

interface ChildFragmentView {

    /**
     * A null container makes add and replace do nothing in HiveChildFragment.
     */
    val contentContainer: View?
    val visibleFragment: Fragment?

    fun addFragment(
        fragment: Fragment,
        tag: String? = null,
        backStack: Boolean = false,
        animation: HiveChildFragment.AnimationVariant,
        allowStateLoss: Boolean = true,
    )

    fun hasVisibleFragment(tag: String): Boolean

    /**
     * Defaults to allowing state loss, so a removal after state is saved still commits.
     */
    fun removeFragmentFromStack(tag: String, allowStateLoss: Boolean = true): Boolean

    fun replaceFragment(
        fragment: Fragment,
        tag: String? = null,
        backStack: Boolean = false,
        animation: HiveChildFragment.AnimationVariant = HiveChildFragment.AnimationVariant.HORIZONTAL,
        allowStateLoss: Boolean = true,
    )
}
