/*
 * Dagger subcomponent for the package picking task screen. It is built with a
 * PackagePickingTaskActivityModule that holds the activity. Its inject overloads fill the @Inject
 * members of that activity and of the five fragment types listed, using bindings from this
 * subcomponent and its parent component.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.PackagePickingTaskActivityModule
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PackagePickingFragment
import dagger.Subcomponent
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [PackagePickingTaskActivityModule::class])
interface PackagePickingTaskActivityComponent {
    fun inject(activity: PackagePickingTaskActivity)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: PackagePickingFragment)
    fun inject(fragment: OrderCancellationFragment)
    fun inject(fragment: LoadingFailedFragment)
}
