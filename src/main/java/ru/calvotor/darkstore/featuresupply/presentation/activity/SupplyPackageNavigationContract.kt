/*
 * Lets fragments ask the host to show another fragment, optionally fullscreen.
 */
package ru.calvotor.darkstore.featuresupply.presentation.activity

import androidx.fragment.app.Fragment

interface SupplyPackageNavigationContract {

	fun navigateTo(
		newFragment: Fragment,
		fullscreen: Boolean,
		refresh: Boolean = false
	)
}
