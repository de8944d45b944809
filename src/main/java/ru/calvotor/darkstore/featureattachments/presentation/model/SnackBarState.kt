/*
 * Carries an exception, a named event, or both for a snackbar message; either may be null.
 */
package ru.calvotor.darkstore.featureattachments.presentation.model

import java.util.concurrent.TimeUnit

data class SnackBarState(
	val exception: Exception? = null,
	val event: SnackBarEvent? = null,
) {
	companion object {
		/**
		 * Three seconds converted to milliseconds, 3000, stored as an Int.
		 */
		val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
	}

	enum class SnackBarEvent {
		ADD_ATTACHMENTS,
		ATTACHMENTS_MAX_SIZE_EXCEEDED,
		TOO_MANY_ATTACHMENTS,
		ONE_ATTACHMENT_ALREADY_EXIST,
		MANY_ATTACHMENT_ALREADY_EXIST,
		IMAGE_UPLOADING_FAILED,
		IMAGE_UPLOADING_FAILED_BY_TIMEOUT,
		SOMETHING_WENT_WRONG,
		FILE_DAMAGED,
	}
}
