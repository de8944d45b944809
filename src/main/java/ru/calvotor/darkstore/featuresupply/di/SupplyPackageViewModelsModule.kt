/*
 * Registers the seven ViewModels of the supply package screens into the class-keyed ViewModel map
 * available in SupplyPackageActivityComponent. Each binding is abstract and only upcasts the
 * concrete type, so Dagger builds every instance from the class itself.
 */
package ru.calvotor.darkstore.featuresupply.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageAmountViewModel
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDefectViewModel
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDiscrepancyViewModel
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageInfoViewModel
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductNotAvailableViewModel
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductViewModel
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageTaskViewModel

/**
 * Abstract class with only Binds methods, so Dagger never instantiates it.
 */
@Module
abstract class SupplyPackageViewModelsModule {

    /**
     * Binds needs Dagger to construct SupplyPackageTaskViewModel itself, so that class must be
     * injectable. The binding is unscoped, so each provision yields a new instance unless the
     * class carries a scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageTaskViewModel::class)
    internal abstract fun provideSupplyPackageTaskViewModel(viewModel: SupplyPackageTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageAmountViewModel::class)
    internal abstract fun provideSupplyPackageAmountViewModel(viewModel: SupplyPackageAmountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageInfoViewModel::class)
    internal abstract fun provideSupplyPackageInfoViewModel(viewModel: SupplyPackageInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageProductViewModel::class)
    internal abstract fun provideSupplyPackageProductViewModel(viewModel: SupplyPackageProductViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageDefectViewModel::class)
    internal abstract fun provideSupplyPackageDefectViewModel(viewModel: SupplyPackageDefectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageDiscrepancyViewModel::class)
    internal abstract fun provideSupplyPackageDiscrepancyViewModel(viewModel: SupplyPackageDiscrepancyViewModel): ViewModel

    /**
     * Each key may appear only once in the component's map, so a new screen model needs its own
     * class key rather than reusing one listed here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyPackageProductNotAvailableViewModel::class)
    internal abstract fun provideSupplyPackageProductNotAvailableViewModel(viewModel: SupplyPackageProductNotAvailableViewModel): ViewModel
}
