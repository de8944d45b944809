/*
 * Wraps the list of cancellation reasons so the whole set can be parceled or serialized.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancellationDictionary(
	val reasons: List<AvailableCancellationReason>,
) : Parcelable, Serializable
