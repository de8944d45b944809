/*
 * Dagger subcomponent for the picking task screen, created with a PickingTaskActivityModule that
 * wraps the activity. It offers one members-injection overload per screen type: the activity, the
 * cancellation and edit fragments, four picking variants (boxing, products, cross-docking,
 * oversized), the order and task info fragments, and the loading-failed fragment.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.PickingTaskActivityModule
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment
import app.obvorio.featureorder.presentation.fragment.PickingBoxingFragment
import app.obvorio.featureorder.presentation.fragment.PickingCrossDokingFragment
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment
import dagger.Subcomponent
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [PickingTaskActivityModule::class])
interface PickingTaskActivityComponent {
    fun inject(activity: PickingTaskActivity)
    fun inject(fragment: OrderCancellationFragment)
    fun inject(fragment: PickingBoxingFragment)
    fun inject(fragment: PickingProductsFragment)
    fun inject(fragment: PickingCrossDokingFragment)
    fun inject(fragment: PickingOversizedFragment)
    fun inject(fragment: OrderEditFragment)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: LoadingFailedFragment)
}
