/*
 * Groups pending and running compact tasks into one Parcelable value for passing between Android
 * components.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTaskCollections(
    val pendingTasks: List<OrderTaskCompact>,
    val runningTasks: List<OrderTaskCompact>,
) : Parcelable
