/*
 * Describes one row of the attachments screen: viewType picks the row kind, value carries its
 * untyped content, and each listener defaults to a no-op.
 */
package ru.calvotor.darkstore.featureattachments.presentation.model

import android.net.Uri

data class AttachmentFragmentField(
	val viewType: ViewType,
	val value: Any,
	val onDeleteListener: (Uri) -> Unit = {},
	val onRetryListener: (Attachment) -> Unit = {},
	val onOpenFileListener: (Attachment) -> Unit = {},
) {
	enum class ViewType {
		HEADER,
		DESCRIPTION,
		UPLOAD_PDF_BTN,
		INTERACTION_BTN_LIST,
		HINT,
		ATTACHMENTS,
	}
}
