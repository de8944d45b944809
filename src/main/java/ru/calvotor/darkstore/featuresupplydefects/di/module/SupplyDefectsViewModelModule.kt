/*
 * Registers each supply defects view model in Dagger's multibound map from ViewModel class to
 * ViewModel, keyed by the class given to ViewModelKey. @Binds needs no body: Dagger routes the
 * concrete view model to the ViewModel supertype, so each view model must be constructible by
 * Dagger itself. Code that consumes the map looks up a class key to get the matching view model,
 * and a class missing here has no entry to find. When the map is requested with Provider values,
 * each lookup builds a fresh instance rather than reusing one.
 */
package ru.calvotor.darkstore.featuresupplydefects.di.module

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsInfoViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsMainViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductAttachmentsViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectCategoriesViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectReasonsViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRecordViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRootViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductSummaryViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskTabsViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskViewModel

@Module
abstract class SupplyDefectsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsTaskViewModel::class)
    internal abstract fun provideSupplyDefectsTaskViewModel(viewModel: SupplyDefectsTaskViewModel): ViewModel

    /**
     * Dagger rejects two entries with the same ViewModelKey at compile time, so each view model
     * class may appear only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsMainViewModel::class)
    internal abstract fun provideSupplyDefectsMainViewModel(viewModel: SupplyDefectsMainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsTaskTabsViewModel::class)
    internal abstract fun provideSupplyDefectsTaskTabsViewModel(viewModel: SupplyDefectsTaskTabsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsInfoViewModel::class)
    internal abstract fun provideSupplyDefectsInfoViewModel(viewModel: SupplyDefectsInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsProductSummaryViewModel::class)
    internal abstract fun provideSupplyDefectsProductSummaryViewModel(viewModel: SupplyDefectsProductSummaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsProductRootViewModel::class)
    internal abstract fun provideSupplyDefectsProductRootViewModel(viewModel: SupplyDefectsProductRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsProductRecordViewModel::class)
    internal abstract fun provideSupplyDefectsProductRecordViewModel(viewModel: SupplyDefectsProductRecordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsProductDefectReasonsViewModel::class)
    internal abstract fun provideSupplyDefectsProductDefectReasonsViewModel(viewModel: SupplyDefectsProductDefectReasonsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsProductDefectCategoriesViewModel::class)
    internal abstract fun provideSupplyDefectsProductDefectCategoriesViewModel(viewModel: SupplyDefectsProductDefectCategoriesViewModel): ViewModel

    /**
     * In every entry the key class and the parameter type name the same class, which keeps a
     * lookup by class returning that type; a new view model needs one more method of this shape.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyDefectsProductAttachmentsViewModel::class)
    internal abstract fun provideSupplyDefectsProductAttachmentsViewModel(viewModel: SupplyDefectsProductAttachmentsViewModel): ViewModel

}
