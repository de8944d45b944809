/*
 * A mutable, parcelable holder of a cancellation comment and a reason code.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskCancellationForm(
    var comment: String?,
    var reasonValue: Int
) : Parcelable
