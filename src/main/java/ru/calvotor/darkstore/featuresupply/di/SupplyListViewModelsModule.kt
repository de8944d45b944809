package ru.calvotor.darkstore.featuresupply.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel

/**
 * ViewModel модуль экрана списка доступных поставок
 */
@Module
abstract class SupplyListViewModelsModule {

    /**
     * Метод описания функции предоставления ViewModel [SupplyListViewModel].
     * @param viewModel - Экземпляр [SupplyListViewModel]
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyListViewModel::class)
    internal abstract fun postSupplyListViewModel(viewModel: SupplyListViewModel): ViewModel
}
