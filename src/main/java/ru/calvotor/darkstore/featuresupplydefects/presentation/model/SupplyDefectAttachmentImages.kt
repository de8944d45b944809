/*
 * Parcelable pairing of an image id and its URI, where the id cannot be null.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyDefectAttachmentImages(
    val imageId: String,
    val uri: Uri
) : Parcelable
