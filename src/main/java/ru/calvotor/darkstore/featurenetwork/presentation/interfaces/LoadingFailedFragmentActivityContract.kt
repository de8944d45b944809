/*
 * Declares what a host activity must offer a loading-failure fragment: show it for a failure type
 * with an optional message, take the fragment in, and hide it.
 */
package ru.calvotor.darkstore.featurenetwork.presentation.interfaces

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment

interface LoadingFailedFragmentActivityContract {
    /**
     * The empty default body means an implementer that does not override this ignores the call.
     */
    fun showLoadingFailedFragment(failedType: LoadingFailedFragmentView.LoadingFailedType, errorMsg: String?) {}
    fun injectLoadingFailedFragment(fragment: LoadingFailedFragment)
    fun hideLoadingFailed()
}
