/*
 * Names which part of an attachment screen field changed.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter.diffutil

internal enum class Payload {
    ATTACHMENT_LIST,
    INTERACTION_BTN_LIST_STATE,
    UPLOAD_PDF_BTN_STATE,
}
