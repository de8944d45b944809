/*
 * Shows a list of CategoryReason items as checkbox rows, and ChildReasonDiffUtil works out what
 * changed between submitted lists. A full bind sets the text, the check state and a listener. A
 * bind with payloads reapplies only the fields those payloads name. Toggling a checkbox writes the
 * new state into the item itself and then passes its reasonId to onReasonSelected.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.calvotor.darkstore.core_ui.databinding.FieldCheckboxItemBinding
import ru.calvotor.darkstore.coreui.holder.CheckboxFieldViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil.ChildReasonDiffUtil

class ChildReasonAdapter(
    val onReasonSelected: (reasonId: String) -> Unit,
) : ListAdapter<CategoryReason, CheckboxFieldViewHolder>(
    ChildReasonDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxFieldViewHolder {
        // Each row inflates its own binding and does not attach it to parent, because RecyclerView
        // attaches the view itself.
        val binding = FieldCheckboxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckboxFieldViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CheckboxFieldViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Partial rebind reads every payload, each cast to a list of ChildReasonDiffUtil payloads;
        // only the changed text or check state is reapplied.
        if (payloads.isNotEmpty()) {
            val reason = getItem(position)
            for (payload in payloads.flatMap { it as MutableList<ChildReasonDiffUtil.Payload> }) {
                when (payload) {
                    ChildReasonDiffUtil.Payload.REASON_NAME -> {
                        holder.setTextValue(reason.reasonName)
                    }
                    ChildReasonDiffUtil.Payload.IS_CHECKED -> {
                        holder.isChecked = reason.isChecked
                    }
                    else -> Unit
                }
            }
            // The listener is set again after a partial update so that it captures the item now at
            // this position, not the one from an earlier bind.
            holder.checkedListener = {
                reason.isChecked = it
                onReasonSelected.invoke(reason.reasonId)
            }
        } else {
            // With no payloads, the call ends up in the two-argument overload below, which does a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: CheckboxFieldViewHolder, position: Int) {
        val reason = getItem(position)
        holder.apply {
            setTextValue(reason.reasonName)
            isChecked = reason.isChecked
            // The item's isChecked is updated before the callback runs, so the stored item keeps
            // the toggled value when the row is bound again.
            checkedListener = {
                reason.isChecked = it
                onReasonSelected.invoke(reason.reasonId)
            }
        }
    }
}
