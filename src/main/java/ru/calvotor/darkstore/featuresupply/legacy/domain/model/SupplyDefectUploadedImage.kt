/*
 * Wraps the id of an uploaded defect image as a parcelable value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyDefectUploadedImage(
    val imageId: String,
) : Parcelable
