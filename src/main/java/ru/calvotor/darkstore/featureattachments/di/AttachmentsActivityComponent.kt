/*
 * Declares where the attachments activity and its two fragments get their injected members, under
 * the activity scope, so all three are served by one component instance.
 */
package ru.calvotor.darkstore.featureattachments.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentViewImageFragment
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentsFragment

@ActivityScope
interface AttachmentsActivityComponent {
    fun inject(activity: AttachmentsActivity)
    fun inject(fragment: AttachmentViewImageFragment)
    fun inject(fragment: AttachmentsFragment)
}
