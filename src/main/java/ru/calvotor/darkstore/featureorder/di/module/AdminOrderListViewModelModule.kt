/*
 * Registers five admin order list view models in Dagger's view model map, each keyed by its own
 * class through ViewModelKey, so code that injects the map can look up a provider by the view
 * model's class. Each entry is a @Binds upcast to ViewModel, so Dagger must be able to build each
 * concrete type itself.
 */
package ru.calvotor.darkstore.featureorder.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListAcceptanceViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel

/**
 * Модуль, предоставляющий вью модели списка заказов администратора
 */
@Module
abstract class AdminOrderListViewModelModule {
    /**
     * A second binding with this same key in one component would make Dagger fail at compile time,
     * not at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListActivityViewModel::class)
    internal abstract fun postAdminOrderListActivityViewModel(viewModel: AdminOrderListActivityViewModel): ViewModel

    /**
     * Like the entries below, the key and the parameter name the same class, so a lookup by that
     * class returns this type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListPickingViewModel::class)
    internal abstract fun postAdminOrderListPickingViewModel(viewModel: AdminOrderListPickingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListAcceptanceViewModel::class)
    internal abstract fun postAdminOrderListAcceptanceViewModel(viewModel: AdminOrderListAcceptanceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListDeliveryViewModel::class)
    internal abstract fun postAdminOrderListDeliveryViewModel(viewModel: AdminOrderListDeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminOrderListHubDeliveryViewModel::class)
    internal abstract fun postAdminOrderListHubDeliveryViewModel(viewModel: AdminOrderListHubDeliveryViewModel): ViewModel
}
