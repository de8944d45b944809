/*
 * Wraps an inflated cell-number layout as an adapter view holder and writes a cell number into the
 * layout's root view, which itself carries the text.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_parcel_placement.databinding.LayoutHolderPlacementCellBinding

class ParcelPlacementCellNumberViewHolder(
    val binding: LayoutHolderPlacementCellBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Every hyphen is replaced, so "12-3-4" shows as "12–3–4"; other characters pass through
     * unchanged.
     */
    fun bindCellNumber(number: String) {
        // Cell numbers are shown with an en dash instead of a hyphen
        binding.root.text = number.replace('-', '–')
    }

    companion object {
        /**
         * attachToRoot is false, so the parent only supplies context and layout params and the
         * adapter attaches the view.
         */
        fun from(parent: ViewGroup): ParcelPlacementCellNumberViewHolder {
            val binding = LayoutHolderPlacementCellBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ParcelPlacementCellNumberViewHolder(binding)
        }
    }
}
