/*
 * Registers the three survey view models in Dagger's multibound ViewModel map, keyed by class, so
 * any consumer of that map can look each one up by its class.
 */
package ru.calvotor.darkstore.featuresurvey.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskActivityViewModel
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskInfoViewModel
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskViewModel

@Module
internal abstract class SurveyViewModelModule {

    /**
     * Binds needs no body: Dagger supplies the instance from however SurveyTaskViewModel itself is
     * bound.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SurveyTaskViewModel::class)
    internal abstract fun provideSurveyTaskViewModel(viewModel: SurveyTaskViewModel): ViewModel

    /**
     * The method name differs from the key class, but only the ViewModelKey decides the map entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SurveyTaskInfoViewModel::class)
    internal abstract fun provideSurveyInfoViewModel(viewModel: SurveyTaskInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SurveyTaskActivityViewModel::class)
    internal abstract fun provideSurveyTaskActivityViewModel(viewModel: SurveyTaskActivityViewModel): ViewModel
}
