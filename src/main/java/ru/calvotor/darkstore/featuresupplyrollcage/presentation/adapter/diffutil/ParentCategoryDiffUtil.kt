/*
 * Compares EvaluationCategory entries for DiffUtil. Categories are matched by categoryId, and the
 * payload of a changed category lists which of its name, reasons or expanded state differ.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory

class ParentCategoryDiffUtil : DiffUtil.ItemCallback<EvaluationCategory>() {
    enum class Payload {
        CATEGORY_NAME,
        CATEGORY_REASONS,
        STATE
    }

    override fun areItemsTheSame(oldItem: EvaluationCategory, newItem: EvaluationCategory): Boolean {
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(
        oldItem: EvaluationCategory,
        newItem: EvaluationCategory
    ): Boolean {
        // Uses the whole object's equals, which can see differences that none of the three payload
        // checks covers. Such a change yields an empty payload list.
        return when {
            !isContentTheSame(oldItem, newItem) -> false
            else -> true
        }
    }

    override fun getChangePayload(oldItem: EvaluationCategory, newItem: EvaluationCategory): Any? {
        // For example, a category whose isExpanded flips while name and reasons stay the same
        // gives [STATE]. Renaming it and collapsing it gives [CATEGORY_NAME, STATE].
        return mutableListOf<Payload>().apply {

            if (!isNameTheSame(oldItem, newItem)) {
                add(Payload.CATEGORY_NAME)
            }

            if (!isReasonsTheSame(oldItem, newItem)) {
                add(Payload.CATEGORY_REASONS)
            }

            if(!isItemTheSame(oldItem, newItem)) {
                add(Payload.STATE)
            }
        }
    }

    private fun isContentTheSame(
        oldItem: EvaluationCategory,
        newItem: EvaluationCategory
    ) = oldItem == newItem

    private fun isNameTheSame(
        oldItem: EvaluationCategory,
        newItem: EvaluationCategory
    ) = oldItem.categoryName == newItem.categoryName

    private fun isReasonsTheSame(
        oldItem: EvaluationCategory,
        newItem: EvaluationCategory
    ) = oldItem.reasons == newItem.reasons

    /**
     * Compares only isExpanded and feeds the STATE payload.
     */
    private fun isItemTheSame(
        oldItem: EvaluationCategory,
        newItem: EvaluationCategory
    ) = oldItem.isExpanded == newItem.isExpanded
}
