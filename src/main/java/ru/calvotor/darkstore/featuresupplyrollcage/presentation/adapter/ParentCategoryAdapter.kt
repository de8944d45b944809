/*
 * Shows EvaluationCategory rows with ListAdapter, which uses ParentCategoryDiffUtil to work out
 * changes. A full bind gives the holder the item and the reason callback. A partial bind gives it
 * the diff payloads, so only changed parts are refreshed. The callback is passed in once and
 * shared by all rows.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldParentCategoryBinding
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil.ParentCategoryDiffUtil
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.ParentCategoryViewHolder

class ParentCategoryAdapter(private val onReasonSelected: (String) -> Unit) :
    ListAdapter<EvaluationCategory, ParentCategoryViewHolder>(ParentCategoryDiffUtil()) {
    override fun onBindViewHolder(holder: ParentCategoryViewHolder, position: Int) {
        val evaluationCategory = getItem(position)
        holder.bind(evaluationCategory, onReasonSelected = onReasonSelected)
    }

    override fun onBindViewHolder(
        holder: ParentCategoryViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // With no payloads, the base adapter falls through to the two-argument onBindViewHolder,
        // which does a full rebind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Every payload is read. ParentCategoryDiffUtil is expected to emit a list of
            // its Payload values.
            val payload = payloads.flatMap { it as MutableList<ParentCategoryDiffUtil.Payload> }
            val evaluationCategory = getItem(position)
            // The current item is passed with the payloads so the holder can read the new values
            // the payloads point to.
            holder.bindPayloads(payload, evaluationCategory)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentCategoryViewHolder {
        val binding = FieldParentCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ParentCategoryViewHolder(binding)
    }
}
