/*
 * Dagger subcomponent for the picking list screen, created with a PickingListActivityModule. It
 * injects the activity, its list fragment and the loading-failed fragment from the network
 * feature.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.PickingListActivityModule
import app.obvorio.featureorder.presentation.activity.PickingListActivity
import app.obvorio.featureorder.presentation.fragment.PickingListFragment
import dagger.Subcomponent
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(modules = [PickingListActivityModule::class])
interface PickingListActivityComponent {
    fun inject(activity: PickingListActivity)
    fun inject(fragment: PickingListFragment)
    fun inject(fragment: LoadingFailedFragment)
}
