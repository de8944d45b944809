/*
 * Parcelable record of when a supply task was completed and who was responsible.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyTaskCompletedDetails(
    val completedAt: Date,
    val responsible: SupplyTaskResponsible
) : Parcelable
