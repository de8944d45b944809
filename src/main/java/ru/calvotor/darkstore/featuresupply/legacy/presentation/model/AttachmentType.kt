/*
 * Closed set of attachment kinds, image or PDF, so when checks over it can be exhaustive.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

sealed interface AttachmentType {
    object Image : AttachmentType
    object Pdf : AttachmentType
}
