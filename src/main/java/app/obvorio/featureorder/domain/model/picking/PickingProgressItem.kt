/*
 * Parcelable progress entry for one item, so it can be passed in a Bundle or in saved state.
 */
package app.obvorio.featureorder.domain.model.picking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickingProgressItem(
    val progressRange: Int,
    val progressValue: Int,
    val itemId: String,
) : Parcelable
