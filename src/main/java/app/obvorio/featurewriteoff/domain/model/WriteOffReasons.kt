/*
 * One write-off reason with a mutable selection flag that starts unselected.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WriteOffReasons(
  val reasonId: String,
  val reasonName: String,
  var isSelected: Boolean = false
): Parcelable
