/*
 * Dagger subcomponent built with MainActivityModule bindings; each inject method fills the @Inject
 * members of the main activity, its main fragment or the force update fragment.
 */
package app.obvorio.hive.presentation.di.component

import app.obvorio.hive.presentation.activity.MainActivity
import app.obvorio.hive.presentation.di.module.MainActivityModule
import app.obvorio.hive.presentation.fragment.ForceUpdateFragment
import app.obvorio.hive.presentation.fragment.MainActivityFragment
import dagger.Subcomponent

@Subcomponent(modules = [MainActivityModule::class])
interface MainActivityComponent {
    fun inject(activity: MainActivity)
    fun inject(fragment: MainActivityFragment)
    fun inject(fragment: ForceUpdateFragment)
}
