/*
 * Puts SupplyHistoryViewModel into the class-keyed ViewModel map. SupplyHistoryViewModelsModule
 * binds the same key, and Dagger rejects a key bound twice in one component.
 */
package ru.calvotor.darkstore.featuresupply.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel

@Module
abstract class SupplyHistoryTaskViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(SupplyHistoryViewModel::class)
    internal abstract fun postSupplyHistoryViewModel(viewModel: SupplyHistoryViewModel): ViewModel
}
