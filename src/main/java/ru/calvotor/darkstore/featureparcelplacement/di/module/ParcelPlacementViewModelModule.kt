/*
 * Adds each of the six placement ViewModels to Dagger's multibound ViewModel map. Each entry is
 * keyed by the class given to ViewModelKey, so code that injects the map can look up a ViewModel
 * by its class.
 */
package ru.calvotor.darkstore.featureparcelplacement.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementBindViewModel
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementCreateViewModel
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementEditViewModel
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementInfoViewModel
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTabHostViewModel
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTaskViewModel

@Module
abstract class ParcelPlacementViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ParcelPlacementTaskViewModel::class)
    internal abstract fun provideParcelPlacementTaskViewModel(viewModel: ParcelPlacementTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParcelPlacementInfoViewModel::class)
    internal abstract fun provideParcelPlacementInfoViewModel(viewModel: ParcelPlacementInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParcelPlacementBindViewModel::class)
    internal abstract fun provideParcelPlacementBindViewModel(viewModel: ParcelPlacementBindViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParcelPlacementTabHostViewModel::class)
    internal abstract fun provideParcelPlacementTabHostViewModel(viewModel: ParcelPlacementTabHostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParcelPlacementEditViewModel::class)
    internal abstract fun provideParcelPlacementEditViewModel(viewModel: ParcelPlacementEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParcelPlacementCreateViewModel::class)
    internal abstract fun provideParcelPlacementCreateViewModel(viewModel: ParcelPlacementCreateViewModel): ViewModel
}
