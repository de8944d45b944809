/*
 * Hosts child fragments in the view from getContentContainer through childFragmentManager. Add and
 * replace each build one transaction: optional animations, the add or replace into the container's
 * id, an optional back-stack entry named by the tag, then a commit. Each commit step commits
 * normally while state is unsaved, commits with state loss if allowed, and otherwise drops the
 * transaction. A null container makes add and replace do nothing.
 */
package ru.calvotor.darkstore.coreui.presentation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.presentation.interfaces.ChildFragmentView

/**
 * Базовый класс для фрагментов с дочерними фрагментами
 */
abstract class HiveChildFragment : Fragment(), ChildFragmentView {

	/**
	 * Returns the same transaction so calls can chain; HORIZONTAL sets the enter, exit, pop-enter
	 * and pop-exit animators, while NONE sets none.
	 */
	private fun FragmentTransaction.addTransactionAnimations(animation: AnimationVariant) = apply {
		when (animation) {
			AnimationVariant.HORIZONTAL ->
				setCustomAnimations(
					R.animator.fragment_enter_from_right,
					R.animator.fragment_exit_to_left,
					R.animator.fragment_enter_from_left,
					R.animator.fragment_exit_to_right
				)

			AnimationVariant.NONE -> Unit
		}
	}

	override fun addFragment(
		fragment: Fragment,
		tag: String?,
		addToBackStack: Boolean,
		animation: AnimationVariant,
		allowStateLoss: Boolean
	) {
		getContentContainer()
			?.let {
				childFragmentManager
					.beginTransaction()
					.addTransactionAnimations(animation)
					.add(
						it.id,
						fragment,
						tag
					)
					.apply {
						if (addToBackStack) {
							addToBackStack(tag)
						}
					}
					.apply {
						// commit() throws once state is saved, so the saved-state check comes
						// first; if allowStateLoss is false here, nothing is committed.
						if (!childFragmentManager.isStateSaved) {
							commit()
						} else if (allowStateLoss) {
							commitAllowingStateLoss()
						}
					}
			}
	}

	/**
	 * Searches from the end of the manager's list, so the last visible fragment in it wins;
	 * returns null when none is visible.
	 */
	override fun getVisibleFragment(): Fragment? = childFragmentManager
		.fragments
		.asReversed()
		.firstOrNull { it.isVisible }

	/**
	 * Returns false both when no fragment has the tag and when that fragment is not visible.
	 */
	override fun hasVisibleFragment(tag: String): Boolean = childFragmentManager
		.findFragmentByTag(tag)?.isVisible ?: false

	override fun removeFragmentFromStack(tag: String, allowStateLoss: Boolean): Boolean {
		childFragmentManager.findFragmentByTag(tag)?.let { fragment ->
			// Pops only a top entry added under this tag, at once, so that a removal right after sees the
			// new top; popping throws once state is saved.
			if (!childFragmentManager.isStateSaved) with(childFragmentManager) {
				if (backStackEntryCount > 0 && getBackStackEntryAt(backStackEntryCount - 1).name == tag) popBackStackImmediate()
			}
			childFragmentManager
				.beginTransaction()
				.remove(fragment)
				.apply {
					if (!childFragmentManager.isStateSaved) {
						commit()
					} else if (allowStateLoss) {
						commitAllowingStateLoss()
					}
				}
			// True means a fragment with the tag was found, whether or not a commit ran.
			return true
		}
		return false
	}

	override fun replaceFragment(
		fragment: Fragment,
		tag: String?,
		addToBackStack: Boolean,
		animation: AnimationVariant,
		allowStateLoss: Boolean
	) {
		getContentContainer()
			?.let {
				childFragmentManager
					.beginTransaction()
					.addTransactionAnimations(animation)
					.replace(
						it.id,
						fragment,
						tag
					)
					.apply {
						if (addToBackStack) {
							addToBackStack(tag)
						}
					}
					.apply {
						if (!childFragmentManager.isStateSaved) {
							commit()
						} else if (allowStateLoss) {
							commitAllowingStateLoss()
						}
					}
			}
	}

	enum class AnimationVariant { NONE, HORIZONTAL }
}
