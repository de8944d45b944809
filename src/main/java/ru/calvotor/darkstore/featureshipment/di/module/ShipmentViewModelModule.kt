/*
 * Registers the shipment feature's eight view models in a Dagger map multibinding keyed through
 * ViewModelKey by view model class, so code that injects the map can create any of them by class.
 * Each @Binds entry only aliases the concrete class as ViewModel, so every bound class needs its
 * own injectable constructor.
 */
package ru.calvotor.darkstore.featureshipment.di.module

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoListViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListActivityViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListFragmentViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentProductViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentStoreSelectViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskActivityViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskViewModel

@Module
abstract class ShipmentViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ShipmentTaskViewModel::class)
    internal abstract fun provideShipmentTaskViewModel(
        viewModel: ShipmentTaskViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShipmentTaskActivityViewModel::class)
    internal abstract fun provideShipmentTaskActivityViewModel(
        viewModel: ShipmentTaskActivityViewModel
    ): ViewModel

    /**
     * Lookup uses the ViewModelKey, ShipmentInfoViewModel, not the method name, which Dagger only
     * needs to be unique.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShipmentInfoViewModel::class)
    internal abstract fun provideShipmentTaskInfoViewModel(
        viewModel: ShipmentInfoViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShipmentProductViewModel::class)
    internal abstract fun provideShipmentProductViewModel(
        viewModel: ShipmentProductViewModel
    ): ViewModel

    /**
     * Two bindings with the same ViewModelKey would make Dagger reject the map at compile time, so
     * each class must appear once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShipmentListFragmentViewModel::class)
    internal abstract fun provideShipmentListFragmentViewModel(
            viewModel: ShipmentListFragmentViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShipmentListActivityViewModel::class)
    internal abstract fun provideShipmentListActivityViewModel(
            viewModel: ShipmentListActivityViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShipmentInfoListViewModel::class)
    internal abstract fun provideShipmentInfoListViewModel(
            viewModel: ShipmentInfoListViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShipmentStoreSelectViewModel::class)
    internal abstract fun provideShipmentStoreSelectViewModel(
            viewModel: ShipmentStoreSelectViewModel
    ): ViewModel

}
