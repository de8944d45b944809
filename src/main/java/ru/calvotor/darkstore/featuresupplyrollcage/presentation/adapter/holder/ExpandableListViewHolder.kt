/*
 * Hosts a nested list of parent evaluation categories inside a single row. `bindParentCategories`
 * sets the bottom padding to zero for an empty list and to an extra-large dimension otherwise. It
 * then creates a fresh `ParentCategoryAdapter` around the reason callback, attaches it and submits
 * the categories.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.content.Context
import android.view.ViewGroup
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldExpandableListBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.ParentCategoryAdapter

class ExpandableListViewHolder(
    private val binding: FieldExpandableListBinding,
) : AbstractAdapter.ViewHolder(binding.root) {
    private val rootView: ViewGroup by lazy { binding.root }
    private lateinit var categoryAdapter: ParentCategoryAdapter
    val context: Context by lazy { binding.root.context }

    fun bindParentCategories(
        parentCategories: List<EvaluationCategory>,
        onReasonSelected: (String) -> Unit,
    ) {
        // Only a dimension resource id is chosen here; it is converted to pixels when the padding
        // is applied.
        val padding = if (parentCategories.isEmpty()) R.dimen.zero_padding
                else R.dimen.padding_xl
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            context.resources.getDimensionPixelOffset(padding)
        )
        // A new adapter is created on every bind, so the callback passed in the latest call is the
        // one that receives selections.
        categoryAdapter = ParentCategoryAdapter(onReasonSelected)
        binding.rvParentCategory.adapter = categoryAdapter
        categoryAdapter.submitList(parentCategories)
    }
}
