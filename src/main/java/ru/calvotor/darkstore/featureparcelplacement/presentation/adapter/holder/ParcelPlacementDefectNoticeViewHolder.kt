/*
 * Holds a defective-parcel notice layout as a view holder; there is no bind method, so the notice
 * shows what the layout defines, and callers reach its views only through the public binding.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_parcel_placement.databinding.LayoutHolderDefectiveParcelNoticeBinding

class ParcelPlacementDefectNoticeViewHolder(
    val binding: LayoutHolderDefectiveParcelNoticeBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates without attaching, leaving attachment to the adapter.
         */
        fun from(parent: ViewGroup): ParcelPlacementDefectNoticeViewHolder {
            val binding = LayoutHolderDefectiveParcelNoticeBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ParcelPlacementDefectNoticeViewHolder(binding)
        }
    }
}
