/*
 * Pairs a defect's text description with a UUID, passable as a Parcelable.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductRecordDefect(
    val description: String,
    val id: UUID
) : Parcelable
