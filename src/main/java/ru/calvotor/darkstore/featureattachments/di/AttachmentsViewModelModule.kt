/*
 * Contributes both attachments view models to a Dagger multibound map of ViewModel keyed by each
 * view model's class, so code injected with that map can look one up by class.
 */
package ru.calvotor.darkstore.featureattachments.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsActivityViewModel
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsViewModel

@Module
abstract class AttachmentsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AttachmentsViewModel::class)
    internal abstract fun provideAttachmentsViewModel(viewModel: AttachmentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AttachmentsActivityViewModel::class)
    internal abstract fun provideAttachmentsActivityViewModel(viewModel: AttachmentsActivityViewModel): ViewModel

}
