/*
 * Attachment file kinds, held in Attachment.type to tell PDFs from images.
 */
package ru.calvotor.darkstore.featureattachments.presentation.model

enum class Type {
	PDF,
	IMAGE
}
