/*
 * Dagger module that adds the history screen's activity view model and its delivery and hub
 * delivery list view models to the ViewModel map. Each entry is keyed by its class through
 * @ViewModelKey, so a map-backed factory can build any of the three by class.
 */
package app.obvorio.featureorder.di.module

import androidx.lifecycle.ViewModel
import app.obvorio.core_di.qualifier.ViewModelKey
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OrdersHistoryViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(HistoryOrderListDeliveryViewModel::class)
    internal abstract fun postHistoryOrdersListViewModel(viewModel: HistoryOrderListDeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryOrdersActivityViewModel::class)
    internal abstract fun postHistoryOrdersActivityViewModel(viewModel: HistoryOrdersActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryOrderListHubDeliveryViewModel::class)
    internal abstract fun postHistoryHubOrdersListViewModel(viewModel: HistoryOrderListHubDeliveryViewModel): ViewModel

}
