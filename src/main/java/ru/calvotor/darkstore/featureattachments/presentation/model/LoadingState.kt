/*
 * Progress of one attachment: loading, uploaded, upload failed, or file damaged.
 */
package ru.calvotor.darkstore.featureattachments.presentation.model

enum class LoadingState {
	LOADING,

	UPLOADING_FAILED,

	UPLOADED,

	FILE_DAMAGED
}
