/*
 * Tells DiffUtil how a list of CategoryReason entries changed. Rows are matched by reasonId and
 * count as unchanged only when id, name and checked state all match.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason

class ChildReasonDiffUtil : DiffUtil.ItemCallback<CategoryReason>() {
    enum class Payload {
        REASON_NAME,
        IS_CHECKED
    }

    override fun areItemsTheSame(oldItem: CategoryReason, newItem: CategoryReason): Boolean {
        return oldItem.reasonId == newItem.reasonId
    }

    /**
     * Each check is tried in order and the first mismatch returns false. The reasonId check
     * repeats areItemsTheSame, since DiffUtil calls this only for pairs already matched by id.
     */
    override fun areContentsTheSame(oldItem: CategoryReason, newItem: CategoryReason): Boolean {
        return when {
            !isSameReasonId(oldItem, newItem) -> false
            !isSameReasonName(oldItem, newItem) -> false
            !isSameCheckedState(oldItem, newItem) -> false
            else -> true
        }
    }

    override fun getChangePayload(oldItem: CategoryReason, newItem: CategoryReason): Any? {
        // The collected payloads are not returned; the default payload is used instead
        mutableListOf<Payload>().apply {
            if (!isSameReasonName(oldItem, newItem)) {
                add(Payload.REASON_NAME)
            }

            if (!isSameCheckedState(oldItem, newItem)) {
                add(Payload.IS_CHECKED)
            }
        }
        // The base ItemCallback implementation returns null, so the change reaches
        // onBindViewHolder with an empty payloads list.
        return super.getChangePayload(oldItem, newItem)
    }

    private fun isSameReasonId(oldItem: CategoryReason, newItem: CategoryReason): Boolean {
        return oldItem.reasonId == newItem.reasonId
    }

    private fun isSameReasonName(oldItem: CategoryReason, newItem: CategoryReason): Boolean {
        return oldItem.reasonName == newItem.reasonName
    }

    private fun isSameCheckedState(oldItem: CategoryReason, newItem: CategoryReason): Boolean {
        return oldItem.isChecked == newItem.isChecked
    }
}
