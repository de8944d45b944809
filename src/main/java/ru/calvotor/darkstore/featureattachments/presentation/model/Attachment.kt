/*
 * Holds one attachment's Uri, display name, file type and upload progress; state starts at
 * LOADING.
 */
package ru.calvotor.darkstore.featureattachments.presentation.model

import android.net.Uri
import java.io.File

data class Attachment(
	val fileId: String? = null,

	val uri: Uri,

	val state: LoadingState = LoadingState.LOADING,

	val compressedFile: File? = null,

	val originalName: String,

	val type: Type,
)
