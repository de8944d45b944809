/*
 * Declares two host-activity callbacks: one takes a LoadingFailedFragment, the other hides the
 * loading failure.
 */
package ru.calvotor.darkstore.feature_network.presentation.interfaces

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

interface LoadingFailedFragmentActivityContract {
    fun injectLoadingFailedFragment(fragment: LoadingFailedFragment)
    fun hideLoadingFailed()
}
