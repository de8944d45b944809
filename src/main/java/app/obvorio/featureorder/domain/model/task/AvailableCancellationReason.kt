/*
 * A cancellation reason with its id, description and whether a comment is required.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableCancellationReason(
	val commentRequired: Boolean,
	val description: String,
	val reasonId: Int,
) : Parcelable, Serializable
