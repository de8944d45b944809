/*
 * Lets fragments ask their host to show another fragment, optionally fullscreen.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation

import androidx.fragment.app.Fragment

interface ParcelPlacementNavigationContract {
    fun navigateTo(fragment: Fragment, isFullscreen: Boolean)
}
