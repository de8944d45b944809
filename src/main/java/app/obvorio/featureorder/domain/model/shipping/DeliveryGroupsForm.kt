/*
 * Wraps a list of group id strings so it can be parcelled or serialized.
 */
package app.obvorio.featureorder.domain.model.shipping

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryGroupsForm(
    val groupIds: List<String>
): Parcelable, Serializable
