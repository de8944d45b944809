/*
 * Registers each of the twenty roll cage view models in a Dagger map multibinding keyed by class,
 * so the map can be looked up by a view model's Class and yields it typed as ViewModel. Each
 * abstract @Binds method adds no code of its own. It reuses whatever binding exists for its
 * parameter type and contributes one map entry whose key comes from @ViewModelKey. The module is
 * internal, so only code in this feature can include it in a component.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDefectsEditViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDiscrepancyViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditPieceProductViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditWeightProductViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEvaluationViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageListViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCagePlacementViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPackageViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPieceViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductWeightViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNInfoViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTabHostViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaraInfoViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskActivityViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RootRollCageTaskInfoViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingInfoViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageHistoryViewModel

@Module
internal abstract class RollCageViewModelModule {

    /**
     * The key and the parameter must name the same class; if they differed, a lookup by one class
     * would return an instance of another.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RollCageScanTTNInfoViewModel::class)
    internal abstract fun provideLogisticScanBarcodeInfoViewModel(viewModel: RollCageScanTTNInfoViewModel): ViewModel

    /**
     * Only the key annotation and the parameter type define this entry; the method name has no
     * effect on how the map is filled or looked up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RollCageScanTTNViewModel::class)
    internal abstract fun provideLogisticScanBarcodeViewModel(viewModel: RollCageScanTTNViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageEditWeightProductViewModel::class)
    internal abstract fun provideRolLCageEditWeightProductViewModel(viewModel: RollCageEditWeightProductViewModel): ViewModel

    /**
     * Two methods keyed by the same class would make Dagger fail the build with a duplicate map
     * key, so each view model class appears exactly once in this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RollCageTaskViewModel::class)
    internal abstract fun provideRolLCageTaskViewModel(viewModel: RollCageTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageHistoryViewModel::class)
    internal abstract fun provideRollCageAccountingHistoryViewModel(viewModel: RollCageHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageAccountingInfoViewModel::class)
    internal abstract fun provideRollCageAccountingInfoViewModel(viewModel: RollCageAccountingInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageAccountingViewModel::class)
    internal abstract fun provideRollCageAccountingViewModel(viewModel: RollCageAccountingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageDefectsEditViewModel::class)
    internal abstract fun provideRollCageDefectsEditViewModel(viewModel: RollCageDefectsEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageDiscrepancyViewModel::class)
    internal abstract fun provideRollCageDiscrepancyViewModel(viewModel: RollCageDiscrepancyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageEditPieceProductViewModel::class)
    internal abstract fun provideRollCageEditPieceProductViewModel(viewModel: RollCageEditPieceProductViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageListViewModel::class)
    internal abstract fun provideRollCageListViewModel(viewModel: RollCageListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageProductPieceViewModel::class)
    internal abstract fun provideRollCagePieceProductViewModel(viewModel: RollCageProductPieceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCagePlacementViewModel::class)
    internal abstract fun provideRollCagePlacementViewModel(viewModel: RollCagePlacementViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageProductPackageViewModel::class)
    internal abstract fun provideRollCageProductPackageViewModel(viewModel: RollCageProductPackageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageProductWeightViewModel::class)
    internal abstract fun provideRollCageProductWeightViewModel(viewModel: RollCageProductWeightViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageTabHostViewModel::class)
    internal abstract fun provideRollCageTabHostViewModel(viewModel: RollCageTabHostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RollCageTaraInfoViewModel::class)
    internal abstract fun provideRollCageTaraInfoViewModel(viewModel: RollCageTaraInfoViewModel): ViewModel

    /**
     * The activity-level view model is keyed just like the fragment ones; nothing in the map tells
     * activity entries from fragment entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RollCageTaskActivityViewModel::class)
    internal abstract fun provideRollCageTaskActivityViewModel(viewModel: RollCageTaskActivityViewModel): ViewModel

    /**
     * Every method returns ViewModel, so all entries land in one map whose value type is
     * ViewModel. A method returning the concrete type would feed a separate map instead.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RootRollCageTaskInfoViewModel::class)
    internal abstract fun provideRootRollCageTaskInfoViewModel(viewModel: RootRollCageTaskInfoViewModel): ViewModel

    /**
     * A new view model needs a method shaped like this one; without it, a lookup by that class
     * finds no entry in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RollCageEvaluationViewModel::class)
    internal abstract fun provideSupplyEvaluationViewModel(viewModel: RollCageEvaluationViewModel): ViewModel
}
