/*
 * Registers the inventory ViewModels in a Dagger multibound map keyed by the class named in
 * ViewModelKey, so code that receives that map can look up a ViewModel by its class. Each @Binds
 * method only aliases a concrete class to ViewModel. Dagger builds the instance through that
 * class's own injectable constructor, so each concrete class must have one.
 */
package ru.calvotor.darkstore.featureinventory.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductPartsViewModel
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventorySpecificProductViewModel
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel

@Module
internal abstract class InventoryViewModelsModule {

    /**
     * To add a ViewModel, add another method shaped like this one. Two methods with the same
     * ViewModelKey make Dagger fail at compile time, because map keys must be unique.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InventoryActivityViewModel::class)
    internal abstract fun provideInventoryActivityViewModel(viewModel: InventoryActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InventoryInfoViewModel::class)
    internal abstract fun provideInventoryInfoViewModel(viewModel: InventoryInfoViewModel): ViewModel

    /**
     * The key and the parameter type must name the same class. Otherwise a lookup by the concrete
     * class either misses or yields an instance of a different type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InventoryTaskFragmentViewModel::class)
    internal abstract fun provideInventoryTaskFragmentViewModel(viewModel: InventoryTaskFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InventoryDiscrepancyViewModel::class)
    internal abstract fun provideInventoryDiscrepancyViewModel(viewModel: InventoryDiscrepancyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InventorySpecificProductViewModel::class)
    internal abstract fun provideInventorySpecificProductViewModel(viewModel: InventorySpecificProductViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InventoryProductPartsViewModel::class)
    internal abstract fun provideInventoryProductPartsViewModel(viewModel: InventoryProductPartsViewModel): ViewModel
}
