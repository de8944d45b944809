/*
 * Mutable parcelable progress pair; completion needs the value to equal the range exactly, so 5 of
 * 4 counts as incomplete.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProgress(var progressRange: Int, var progressValue: Int) : Parcelable {

    fun isCompleted(): Boolean = progressRange == progressValue
}
