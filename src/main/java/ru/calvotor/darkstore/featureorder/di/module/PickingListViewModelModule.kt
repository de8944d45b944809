/*
 * Registers four view models in the view model map: the picking list activity one and the picking,
 * acceptance and hub picking list ones. As an interface, the module holds only abstract @Binds
 * methods, each keyed by the class it binds.
 */
package ru.calvotor.darkstore.featureorder.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceListViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingListViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListActivityViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListViewModel

/**
 * Модуль, предоставляющий вью модели заданий на комплектацию
 */
@Module
interface PickingListViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(PickingListActivityViewModel::class)
    fun postPickingListActivityViewModel(viewModel: PickingListActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickingListViewModel::class)
    fun postPickingListViewModel(viewModel: PickingListViewModel): ViewModel

    /**
     * Duplicate keys across modules included in one component are a Dagger compile error, so this
     * key must appear only once there.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AcceptanceListViewModel::class)
    fun postAcceptanceListViewModel(viewModel: AcceptanceListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HubPickingListViewModel::class)
    fun postHubPickingListViewModel(viewModel: HubPickingListViewModel): ViewModel
}
