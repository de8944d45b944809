/*
 * Supplies the attachments data state to the activity-scoped component; @ActivityScope on the
 * provider makes every injection from one component share a single instance.
 */
package ru.calvotor.darkstore.featureattachments.di

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureattachments.domain.datastate.AttachmentsDataState
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity

@Module
data class AttachmentsActivityModule(val activity: AttachmentsActivity) {

    @ActivityScope
    @Provides
    fun provideAttachmentsDataState(): AttachmentsDataState = AttachmentsDataState()

}
