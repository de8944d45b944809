/*
 * Holds one supply task history event: its time, type and an optional responsible party.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyHistoryLog(
    val eventTime: Date,
    val eventType: SupplyTaskEventType,
    val responsible: SupplyTaskResponsible?,
): Parcelable
