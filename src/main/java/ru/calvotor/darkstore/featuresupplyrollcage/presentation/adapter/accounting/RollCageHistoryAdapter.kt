/*
 * Shows completed roll cage supply tasks in a RecyclerView, one row per
 * RollCageHistoryFragmentField from the list kept by AbstractAdapter. getItemViewType turns each
 * field's ViewType into its ordinal. onCreateViewHolder turns that number back into the enum.
 * onBindViewHolder then picks the bind call for the row's type.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_supply.databinding.RowSupplyItemBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.RollCageListItemViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageHistoryFragmentField

class RollCageHistoryAdapter : AbstractAdapter<RollCageHistoryFragmentField>() {
    /**
     * The ordinal must match the values() lookup in onCreateViewHolder, so reordering the enum
     * changes both sides together.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]

        when (field.viewType) {
            // Both cases cast value to SupplyTaskCompleted, so a field of either type holding
            // anything else throws ClassCastException here. The row click is forwarded to the
            // field's own clickListener.
            RollCageHistoryFragmentField.ViewType.ROLL_CAGE_ITEM -> {
                (holder as RollCageListItemViewHolder).bindRollCageAccountingTask((field.value as SupplyTaskCompleted).supplyInfo) {
                    field.clickListener.invoke()
                }
            }

            RollCageHistoryFragmentField.ViewType.ROLL_CAGE_ACCEPTANCE_ITEM -> {
                (holder as RollCageListItemViewHolder).bindContent((field.value as SupplyTaskCompleted).supplyInfo) {
                    field.clickListener.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both view types get the same holder and the same row layout. They differ only in the
        // bind method onBindViewHolder calls.
        return when (RollCageHistoryFragmentField.ViewType.values()[viewType]) {
            RollCageHistoryFragmentField.ViewType.ROLL_CAGE_ITEM -> {
                RollCageListItemViewHolder(
                    RowSupplyItemBinding.inflate(inflater, parent, false)
                )
            }

            RollCageHistoryFragmentField.ViewType.ROLL_CAGE_ACCEPTANCE_ITEM -> {
                RollCageListItemViewHolder(
                    RowSupplyItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
