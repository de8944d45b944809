/*
 * Parcelable product defect: a text description plus the UUID identifying it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductRecordDefect(
    val description: String,
    val id: UUID,
) : Parcelable
