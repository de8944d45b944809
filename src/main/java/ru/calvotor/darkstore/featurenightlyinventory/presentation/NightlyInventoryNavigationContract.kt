/*
 * Declares the navigation calls that this feature's fragments make on their host.
 * NightlyInventoryActivity implements them with fragment transactions.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

interface NightlyInventoryNavigationContract {

    fun navigateTo(
        newFragment: Fragment,
        isFullscreen: Boolean = false,
        addToBackStack: Boolean = true
    )

    fun navigateBack()

    fun <T : Any> navigateBackTo(fragment: KClass<T>)
}
