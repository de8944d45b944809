/*
 * Adds three history view models to Dagger's view model map, keyed by their own classes: the
 * activity one and the delivery and hub delivery list ones. Each @Binds entry only upcasts, so the
 * concrete class must be constructible by Dagger.
 */
package ru.calvotor.darkstore.featureorder.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel

/**
 * Модуль, предоставляющий вью модели истории заказов
 */
@Module
abstract class OrdersHistoryViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(HistoryOrdersActivityViewModel::class)
    internal abstract fun postHistoryOrdersActivityViewModel(viewModel: HistoryOrdersActivityViewModel): ViewModel

    /**
     * The method name says only list, but the key and parameter are the delivery list class, and
     * lookups use the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HistoryOrderListDeliveryViewModel::class)
    internal abstract fun postHistoryOrdersListViewModel(viewModel: HistoryOrderListDeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryOrderListHubDeliveryViewModel::class)
    internal abstract fun postHistoryHubOrdersListViewModel(viewModel: HistoryOrderListHubDeliveryViewModel): ViewModel
}
