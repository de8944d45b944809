package ru.calvotor.darkstore.featuresupply.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel

/**
 * ViewModel модуль экрана истории поставок
 */
@Module
abstract class SupplyHistoryViewModelsModule {

    /**
     * Метод описания функции предоставления ViewModel [SupplyHistoryViewModel].
     * @param viewModel - Экземпляр [SupplyHistoryViewModel]
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyHistoryViewModel::class)
    internal abstract fun postSupplyHistoryViewModel(viewModel: SupplyHistoryViewModel): ViewModel
}
