/*
 * Lets a feature provider build the attachments component: provider +
 * AttachmentsActivityModule(activity) returns it.
 */
package ru.calvotor.darkstore.featureattachments.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider

interface AttachmentsProvider : FeatureProvider {
    operator fun plus(module: AttachmentsActivityModule): AttachmentsActivityComponent
}
