/*
 * Wraps a single attachment id as a parcelable value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyAttachment(
    val attachmentId: String,
) : Parcelable
