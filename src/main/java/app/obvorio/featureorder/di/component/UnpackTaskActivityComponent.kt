/*
 * Dagger subcomponent for the unpack task screen, created with an UnpackTaskActivityModule. It
 * injects the activity, its boxing and products fragments, the order and task info fragments, and
 * the loading-failed fragment.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.UnpackTaskActivityModule
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.UnpackBoxingFragment
import app.obvorio.featureorder.presentation.fragment.UnpackProductsFragment
import dagger.Subcomponent
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [UnpackTaskActivityModule::class])
interface UnpackTaskActivityComponent {
    fun inject(activity: UnpackTaskActivity)
    fun inject(fragment: UnpackBoxingFragment)
    fun inject(fragment: UnpackProductsFragment)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    /**
     * Only the parameter type selects this overload; the unusual parameter name has no effect on
     * injection.
     */
    fun inject(fragmentLoadingFailedFragment: LoadingFailedFragment)
}
