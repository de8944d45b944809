/*
 * A warehouse choice, whose isSelected flag defaults to false when omitted.
 */
package app.obvorio.feature_shift.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Warehouse(
    val id: String,
    val name: String,
    val isSelected: Boolean = false,
) : Parcelable
