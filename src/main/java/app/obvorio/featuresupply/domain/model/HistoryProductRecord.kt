/*
 * Holds accepted and missed quantities as BigDecimal. Parcelize generates the Parcelable code, so
 * an instance can be put into a Bundle.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class HistoryProductRecord(
    val acceptedQuantity: BigDecimal,
    val missedQuantity: BigDecimal
) : Parcelable
