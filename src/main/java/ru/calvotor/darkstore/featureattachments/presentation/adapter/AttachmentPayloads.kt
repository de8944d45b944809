/*
 * Names which parts of an attachment row changed, for partial rebinds.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter

enum class AttachmentPayloads {
    STATE,
    URI,
    FILE,
    POSITION
}
