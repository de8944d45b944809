/*
 * Finds which category and which reason within it are selected by scanning mutable isSelected
 * flags, and resets those flags in place.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WriteOffCategoriesReason(
  val categories: List<WriteOffCategories>
) : Parcelable {

  fun findSelectedCategory() = categories.find(WriteOffCategories::isSelected)

  fun findSelectedReason() = findSelectedCategory()?.reasons?.find(WriteOffReasons::isSelected)

  /**
   * Null when no category is selected.
   */
  fun findReasonsByCategory() = findSelectedCategory()?.reasons

  fun clearAllSelected() {
    categories.map { category ->
      category.isSelected = false
      category.reasons.map {
        it.isSelected = false
      }
    }
  }

  val isOnlyOneReasonInSelectedCategory: Boolean
    get() {
      // Yields false rather than null when no category is selected.
      return findSelectedCategory()?.reasons?.let { it.size == 1 } ?: false
    }
}
