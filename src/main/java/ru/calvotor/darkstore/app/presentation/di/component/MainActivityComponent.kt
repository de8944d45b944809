/*
 * Lists the main activity and the four fragments it hosts as injection targets, with one inject
 * overload for each class.
 */
package ru.calvotor.darkstore.app.presentation.di.component

import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.app.presentation.fragment.ForceUpdateFragment
import ru.calvotor.darkstore.app.presentation.fragment.ForcedReactUpdateFragment
import ru.calvotor.darkstore.app.presentation.fragment.MainActivityFragment
import ru.calvotor.darkstore.app.presentation.fragment.RNAppInfoFragment

interface MainActivityComponent {
    /**
     * Kotlin picks an overload by the argument's static type, so a caller that holds the screen
     * only as a general Fragment or Activity matches none of them.
     */
    fun inject(act: MainActivity)
    fun inject(fragment: MainActivityFragment)
    fun inject(fragment: ForceUpdateFragment)
    fun inject(fragment: ForcedReactUpdateFragment)
    fun inject(fragment: RNAppInfoFragment)
}
