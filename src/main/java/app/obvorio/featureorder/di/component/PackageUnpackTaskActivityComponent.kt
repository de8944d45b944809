/*
 * Dagger subcomponent for the package unpack task screen, created with a
 * PackageUnpackTaskActivityModule. Each inject overload sets the @Inject members of one screen
 * type: the activity, its unpack, order and task info fragments, and the shared loading-failed
 * fragment.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.PackageUnpackTaskActivityModule
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PackageUnpackFragment
import dagger.Subcomponent
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [PackageUnpackTaskActivityModule::class])
interface PackageUnpackTaskActivityComponent {
    /**
     * The parameter is named fragment but takes the activity; Dagger picks the overload by
     * parameter type alone.
     */
    fun inject(fragment: PackageUnpackTaskActivity)
    fun inject(fragment: PackageUnpackFragment)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: LoadingFailedFragment)
}
