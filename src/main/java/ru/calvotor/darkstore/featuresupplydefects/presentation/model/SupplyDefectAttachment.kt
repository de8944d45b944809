/*
 * Describes one attached image: a nullable id, a source URI, a compressed file and a loading flag.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import android.net.Uri

import java.io.File

data class SupplyDefectAttachment(
    val imageId: String?,
    val uri: Uri,
    val isLoading: Boolean,
    val compressedFile: File,
)
