/*
 * Compares the rows of the roll cage evaluation screen for DiffUtil. Each ViewType stands for one
 * row, so rows are matched by type alone. A row counts as changed when its value is no longer
 * equal. For a changed row, getChangePayload names the changed part with the Payload of the same
 * name, so the adapter can tell which part to update.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEvaluationFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEvaluationFragmentField.ViewType

class EvaluationDiffUtil : DiffUtil.ItemCallback<RollCageEvaluationFragmentField>() {
    enum class Payload {
        HEADER,
        STARTS,
        QUESTION,
        CATEGORIES_LIST,
        COMMENT
    }

    /**
     * Identity comes from the type alone, so two rows of the same type in one list cannot be told
     * apart by DiffUtil.
     */
    override fun areItemsTheSame(
        oldItem: RollCageEvaluationFragmentField,
        newItem: RollCageEvaluationFragmentField
    ): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(
        oldItem: RollCageEvaluationFragmentField,
        newItem: RollCageEvaluationFragmentField
    ): Boolean {
        if (oldItem.viewType == ViewType.HEADER && newItem.viewType == ViewType.HEADER) {
            return isItemTheSame(newItem, oldItem)
        }

        if (oldItem.viewType == ViewType.STARTS && newItem.viewType == ViewType.STARTS) {
            return isItemTheSame(newItem, oldItem)
        }

        if (oldItem.viewType == ViewType.QUESTION && newItem.viewType == ViewType.QUESTION) {
            return isItemTheSame(newItem, oldItem)
        }

        if (oldItem.viewType == ViewType.CATEGORIES_LIST && newItem.viewType == ViewType.CATEGORIES_LIST) {
            return isItemTheSame(newItem, oldItem)
        }

        if (oldItem.viewType == ViewType.COMMENT && newItem.viewType == ViewType.COMMENT) {
            return isItemTheSame(newItem, oldItem)
        }

        // DiffUtil calls this only after areItemsTheSame returned true, so both types match here.
        // This line is reached only for a type that none of the checks above lists, and such a row
        // is reported as unchanged.
        return true
    }

    override fun getChangePayload(
        oldItem: RollCageEvaluationFragmentField,
        newItem: RollCageEvaluationFragmentField
    ): Any? {
        // Called only for pairs that areItemsTheSame matched and areContentsTheSame found
        // different, so the list holds the one Payload for that row's type. For example, two
        // QUESTION rows with unequal values give [QUESTION].
        return mutableListOf<Payload>()
            .apply {
                if (oldItem.viewType == ViewType.HEADER && newItem.viewType == ViewType.HEADER) {
                    if (!isItemTheSame(newItem, oldItem)) add(Payload.HEADER)
                }

                if (oldItem.viewType == ViewType.STARTS && newItem.viewType == ViewType.STARTS) {
                    if (!isItemTheSame(newItem, oldItem)) add(Payload.STARTS)
                }

                if (oldItem.viewType == ViewType.QUESTION && newItem.viewType == ViewType.QUESTION) {
                    if (!isItemTheSame(newItem, oldItem)) add(Payload.QUESTION)
                }

                if (oldItem.viewType == ViewType.CATEGORIES_LIST && newItem.viewType == ViewType.CATEGORIES_LIST) {
                    if (!isItemTheSame(newItem, oldItem)) add(Payload.CATEGORIES_LIST)
                }

                if (oldItem.viewType == ViewType.COMMENT && newItem.viewType == ViewType.COMMENT) {
                    if (!isItemTheSame(newItem, oldItem)) add(Payload.COMMENT)
                }
            }
    }

    private fun isItemTheSame(
        newItem: RollCageEvaluationFragmentField,
        oldItem: RollCageEvaluationFragmentField
    ): Boolean {
        // Uses the value's equals, so a value type without its own equals compares by reference
        // and any new instance counts as changed.
        if (newItem.value == oldItem.value) {
            return true
        }
        return false
    }
}
