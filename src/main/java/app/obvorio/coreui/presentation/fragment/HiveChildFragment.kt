/*
 * Base fragment that hosts nested fragments in its child fragment manager, inside the container
 * view a subclass exposes as contentContainer. Add and replace each build one transaction, may add
 * horizontal animators and a back stack entry named by the tag, then commit. Once state is saved
 * they commit with state loss only if allowed; otherwise the transaction is dropped silently.
 * Removal by tag pops the matching back stack entry first, then removes the fragment.
 */
package app.obvorio.coreui.presentation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.obvorio.coreui.R
import app.obvorio.coreui.presentation.interfaces.ChildFragmentView

abstract class HiveChildFragment : Fragment(), ChildFragmentView {

    /**
     * NONE leaves the transaction's default transitions untouched.
     */
    enum class AnimationVariant {
        NONE,
        HORIZONTAL
    }

    private fun addTransactionAnimations(
        transaction: FragmentTransaction,
        animation: AnimationVariant,
    ): FragmentTransaction = run {
        if (animation == AnimationVariant.HORIZONTAL) {
            // The animators go in enter, exit, popEnter, popExit order: going forward, the new
            // fragment slides in from the right; popping reverses the direction.
            transaction.setCustomAnimations(
                R.animator.fragment_enter_from_right,
                R.animator.fragment_exit_to_left,
                R.animator.fragment_enter_from_left,
                R.animator.fragment_exit_to_right,
            )
        } else {
            transaction
        }
    }

    override fun addFragment(
        fragment: Fragment,
        tag: String?,
        backStack: Boolean,
        animation: AnimationVariant,
        allowStateLoss: Boolean,
    ) {
        // With no container view, nothing is added and nothing is reported.
        contentContainer?.let { cc ->
            val transaction = childFragmentManager.beginTransaction()
            // setCustomAnimations changes the transaction itself, so the returned value can be
            // ignored here.
            addTransactionAnimations(transaction, animation)
            transaction.add(cc.id, fragment, tag)
            if (backStack) transaction.addToBackStack(tag)

            // commit after state is saved would throw IllegalStateException, so this check comes
            // first.
            if (!childFragmentManager.isStateSaved()) {
                transaction.commit()
            } else if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns the last visible fragment in the manager's list, or null if none is visible.
     */
    override val visibleFragment: Fragment?
        get() = childFragmentManager.fragments.lastOrNull { it.isVisible }

    /**
     * Gives false both when no fragment has this tag and when the one found is hidden.
     */
    override fun hasVisibleFragment(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.isVisible ?: false

    override fun removeFragmentFromStack(
        tag: String,
        allowStateLoss: Boolean,
    ): Boolean {
        // With back stack names [a, b, a, c] and tag "a", index 2 is found, and the entries at 2
        // and 3 are popped.
        val fragment = childFragmentManager.findFragmentByTag(tag) ?: return false
        // Only the newest entry added under this tag is popped, with any entries above it;
        // popBackStack throws once state is saved, so it is skipped then. The removal below is a
        // separate transaction.
        if (!childFragmentManager.isStateSaved()) with(childFragmentManager) {
            (backStackEntryCount - 1 downTo 0).map { getBackStackEntryAt(it) }.firstOrNull { it.name == tag }
                ?.let { popBackStack(it.id, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
        }

        val transaction = childFragmentManager.beginTransaction()
            .remove(fragment)

        if (!childFragmentManager.isStateSaved()) {
            transaction.commit()
        } else if (allowStateLoss) {
            transaction.commitAllowingStateLoss()
        }

        // Returns true once a fragment with the tag exists, even if the removal was dropped
        // because state was saved.
        return true
    }

    override fun replaceFragment(
        fragment: Fragment,
        tag: String?,
        backStack: Boolean,
        animation: AnimationVariant,
        allowStateLoss: Boolean,
    ) {
        contentContainer?.let { cc ->
            val transaction = childFragmentManager.beginTransaction()
            addTransactionAnimations(transaction, animation)
            // replace removes every fragment already in the container before it adds this one.
            transaction.replace(cc.id, fragment, tag)
            if (backStack) transaction.addToBackStack(tag)

            if (!childFragmentManager.isStateSaved()) {
                transaction.commit()
            } else if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
