/*
 * Dagger module that adds the four admin order list view models to a multibound ViewModel map.
 * Each @Binds @IntoMap method adds one entry, keyed by the class named in @ViewModelKey, whose
 * value builds that view model through its injectable constructor. A factory that reads this map
 * can then create any of them by class.
 */
package app.obvorio.featureorder.di.module

import androidx.lifecycle.ViewModel
import app.obvorio.core_di.qualifier.ViewModelKey
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AdminOrderListViewModelModule {
    /**
     * If another module in the same component binds the same ViewModelKey, Dagger reports a
     * duplicate map key at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListActivityViewModel::class)
    internal abstract fun postAdminOrderListActivityViewModel(viewModel: AdminOrderListActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListDeliveryViewModel::class)
    internal abstract fun postAdminOrderListDeliveryViewModel(viewModel: AdminOrderListDeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListPickingViewModel::class)
    internal abstract fun postAdminOrderListPickingViewModel(viewModel: AdminOrderListPickingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListHubDeliveryViewModel::class)
    internal abstract fun postAdminOrderListHubDeliveryViewModel(viewModel: AdminOrderListHubDeliveryViewModel): ViewModel
}
