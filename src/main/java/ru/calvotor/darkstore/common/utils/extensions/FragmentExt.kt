/*
 * Walks a fragment's parent chain to find an ancestor of a given type or the top fragment's
 * activity, and fetches the NavController of a NavHostFragment hosted under an id.
 */
package ru.calvotor.darkstore.common.utils.extensions

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Find parent Fragment or return self if it implemented in [T]
 * **/
inline fun <reified T> Fragment.findParent(): T? {
    if (this is T) return this

    var currFragment: Fragment = this

    // Stops at the root or when the next parent is a T; e.g. for child, parent A and grandparent B
    // where only B is a T, the loop stops at A and B is returned.
    while (currFragment.parentFragment != null &&
        currFragment.parentFragment !is T
    ) {
        currFragment = currFragment.requireParentFragment()
    }

    return currFragment.parentFragment as? T
}

/**
 * Get inner host controller if they you have a [NavHostFragment]
 * **/
fun Fragment.getInnerNavController(navHostId: Int): NavController? {
    // Null when no fragment holds that id or it is not a NavHostFragment.
    return childFragmentManager.findFragmentById(navHostId).let {
        when (it) {
            is NavHostFragment -> it.navController
            else -> null
        }
    }
}

fun Fragment.getRootActivity(): Activity? {
    var currFragment: Fragment = this

    while (currFragment.parentFragment != null) {
        currFragment = currFragment.requireParentFragment()
    }

    // Null if the top fragment is not attached.
    return currFragment.activity
}

fun FragmentActivity.getInnerNavController(navHostId: Int): NavController? {
    return supportFragmentManager.findFragmentById(navHostId)
        .let {
            when (it) {
                is NavHostFragment -> it.navController
                else -> null
            }
        }
}
