/*
 * Declares how a screen asks its host to show a fragment inline or fullscreen.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation

import androidx.fragment.app.Fragment

interface RollCageNavigationContract {
    fun navigateTo(fragment: Fragment, fullscreen: Boolean)
}
