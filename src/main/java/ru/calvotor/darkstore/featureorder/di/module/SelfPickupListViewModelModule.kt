/*
 * Puts the self pickup list view model and its activity view model into Dagger's view model map,
 * each keyed by its own class.
 */
package ru.calvotor.darkstore.featureorder.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListActivityViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListViewModel

@Module
interface SelfPickupListViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SelfPickupListViewModel::class)
    fun postSelfPickupListViewModel(viewModel: SelfPickupListViewModel): ViewModel

    /**
     * The method name drops "List", but the key and parameter are SelfPickupListActivityViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelfPickupListActivityViewModel::class)
    fun postSelfPickupActivityViewModel(viewModel: SelfPickupListActivityViewModel): ViewModel
}
