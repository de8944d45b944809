/*
 * Shows one parent category with a collapsible list of child reasons. `bind` creates a
 * `ChildReasonAdapter`, fills it only when the category is expanded, and routes clicks on both the
 * name and the arrow icon to one toggle. The toggle flips `isExpanded` on the model object itself,
 * so rebinding the same object shows the same state. `bindPayloads` applies partial updates named
 * by diff payloads, and `bind` must run first because it initializes the child adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldParentCategoryBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil.ParentCategoryDiffUtil.Payload
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.ChildReasonAdapter

class ParentCategoryViewHolder(
    private val binding: FieldParentCategoryBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Set only in `bind`; reaching `bindReasonsList` before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var childReasonAdapter: ChildReasonAdapter

    private fun bindCategoryName(categoryName: String) {
        binding.parentCategory.text = categoryName
    }

    private fun bindReasonsList(reasons: List<CategoryReason>) {
        childReasonAdapter.submitList(reasons)
    }

    /**
     * Only the icon changes here; the child list's visibility is set by `bind` and by the toggle.
     */
    private fun bindState(category: EvaluationCategory) {
        if (category.isExpanded) {
            binding.ivExpandable.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_expanded
                )
            )
        } else binding.ivExpandable.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_collapsed
            )
        )
    }

    /**
     * Mutates the shared model and updates the views in place. Reasons are submitted only on
     * expanding; collapsing just hides the list and leaves its last contents in the adapter.
     */
    private fun onChangeExpandedStateClicked(category: EvaluationCategory) {
        category.isExpanded = !category.isExpanded
        binding.rvChildReason.isVisible = category.isExpanded
        if (category.isExpanded) {
            bindReasonsList(category.reasons)
        }
        bindState(category)
    }

    fun bind(
        category: EvaluationCategory,
        onReasonSelected: (String) -> Unit,
    ) = with(binding) {
        childReasonAdapter = ChildReasonAdapter(onReasonSelected)
        rvChildReason.adapter = childReasonAdapter
        bindCategoryName(category.categoryName)
        rvChildReason.isVisible = category.isExpanded
        if (category.isExpanded) {
            bindReasonsList(category.reasons)
        }
        bindState(category)
        // Both views share one toggle, so tapping either flips the same flag once.
        parentCategory.setOnClickListener {
            onChangeExpandedStateClicked(category)
        }
        ivExpandable.setOnClickListener {
            onChangeExpandedStateClicked(category)
        }
    }

    fun bindPayloads(payloads: List<Payload>, model: EvaluationCategory) = with(model) {
        payloads.forEach {
            when(it) {
                Payload.CATEGORY_NAME -> bindCategoryName(categoryName)
                // Reasons are resubmitted even when the category is collapsed; the list stays
                // hidden because its visibility is not touched here.
                Payload.CATEGORY_REASONS -> bindReasonsList(reasons = reasons.toMutableList())
                Payload.STATE -> bindState(model)
            }
        }
    }
}
