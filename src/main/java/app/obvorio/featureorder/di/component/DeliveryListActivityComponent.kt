/*
 * Dagger subcomponent, obtained through OrderProvider with a DeliveryListActivityModule. It
 * injects the delivery list activity and its delivery-list, picking-list and loading-failed
 * fragments. It also injects the free couriers queue fragment, which comes from the employees
 * feature's package.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.DeliveryListActivityModule
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity
import app.obvorio.featureorder.presentation.fragment.DeliveryListFragment
import app.obvorio.featureorder.presentation.fragment.PickingListFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment

@Subcomponent(
    modules = [
        DeliveryListActivityModule::class,
    ]
)
interface DeliveryListActivityComponent {

    fun inject(activity: DeliveryListActivity)
    fun inject(fragment: DeliveryListFragment)
    fun inject(fragment: PickingListFragment)
    fun inject(fragment: LoadingFailedFragment)
    fun inject(fragment: FreeCouriersQueueFragment)
}
