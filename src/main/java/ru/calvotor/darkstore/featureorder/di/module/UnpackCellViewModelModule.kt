/*
 * Registers UnpackingCellBindViewModel in Dagger's ViewModel map under its class key, so a factory
 * reading that map can build it.
 */
package ru.calvotor.darkstore.featureorder.di.module

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackingCellBindViewModel

@Module
interface UnpackCellViewModelModule {

    /**
     * Binds generates no body; Dagger puts the injected instance in as the map value.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UnpackingCellBindViewModel::class)
    fun provideUnpackingCellBindViewModel(viewModel: UnpackingCellBindViewModel): ViewModel
}
