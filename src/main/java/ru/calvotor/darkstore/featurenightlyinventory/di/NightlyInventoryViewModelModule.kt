/*
 * Registers the feature's view models into a Dagger map multibinding keyed by the class given to
 * ViewModelKey, so code holding that map can obtain any of them by class. All four activity
 * subcomponents include this module, so each activity scope gets its own map with the same eight
 * entries.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepanciesViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepancyQtyEditViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryNotInventoriedViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryProductQtyEditViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryScanProductViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTaskActivityViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTasksListViewModel

@Module
abstract class NightlyInventoryViewModelModule {

    @Binds
    @ViewModelKey(NightlyInventoryScanProductViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryScanProductViewModel(viewModel: NightlyInventoryScanProductViewModel): ViewModel

    /**
     * Method names need not match the bound class, as here; Dagger uses only the key and the
     * parameter and return types.
     */
    @Binds
    @ViewModelKey(NightlyInventoryProductQtyEditViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryProductViewModel(viewModel: NightlyInventoryProductQtyEditViewModel): ViewModel

    @Binds
    @ViewModelKey(NightlyInventoryTasksListViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryTasksViewModel(viewModel: NightlyInventoryTasksListViewModel): ViewModel

    @Binds
    @ViewModelKey(NightlyInventoryTaskActivityViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryTaskActivityViewModel(viewModel: NightlyInventoryTaskActivityViewModel): ViewModel

    /**
     * Keys must be unique within the map; a second binding for the same class fails the Dagger
     * build.
     */
    @Binds
    @ViewModelKey(NightlyInventoryDiscrepanciesViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryDiscrepanciesViewModel(viewModel: NightlyInventoryDiscrepanciesViewModel): ViewModel

    @Binds
    @ViewModelKey(NightlyInventoryDiscrepancyQtyEditViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryDiscrepancyQtyEditViewModel(viewModel: NightlyInventoryDiscrepancyQtyEditViewModel): ViewModel

    @Binds
    @ViewModelKey(NightlyInventoryNotInventoriedViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventoryNotInventoriedViewModel(viewModel: NightlyInventoryNotInventoriedViewModel): ViewModel

    /**
     * A view model requested by class but missing from this list has no entry in the map.
     */
    @Binds
    @ViewModelKey(NightlyInventorySecondPassTabsViewModel::class)
    @IntoMap
    internal abstract fun provideNightlyInventorySecondPassTabsViewModel(viewModel: NightlyInventorySecondPassTabsViewModel): ViewModel
}
