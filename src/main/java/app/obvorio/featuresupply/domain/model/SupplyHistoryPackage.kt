/*
 * Wraps a single display identifier string so it can be passed as a Parcelable.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyHistoryPackage(
    val displayId: String
): Parcelable
