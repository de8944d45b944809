/*
 * Adds SupplyTaskViewModel and SupplyProductDefectViewModel to the class-keyed ViewModel map of
 * SupplyTaskActivityComponent, each bound by type without a provider body.
 */
package ru.calvotor.darkstore.featuresupply.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyProductDefectViewModel
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

@Module
abstract class SupplyTaskViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(SupplyTaskViewModel::class)
    internal abstract fun postSupplyViewModel(viewModel: SupplyTaskViewModel): ViewModel

    /**
     * Dagger builds the concrete model itself, and its class key must stay unique within the
     * component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyProductDefectViewModel::class)
    internal abstract fun postSupplyProductDefectViewModel(viewModel: SupplyProductDefectViewModel): ViewModel
}
