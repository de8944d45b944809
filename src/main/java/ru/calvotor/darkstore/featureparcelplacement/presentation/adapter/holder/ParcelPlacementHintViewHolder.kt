/*
 * Shows a hint text taken from a string resource inside an adapter row; the holder is created
 * through from() and setTextRes is then called on each bind.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_parcel_placement.databinding.LayoutHolderParcelHintBinding

class ParcelPlacementHintViewHolder(
    val binding: LayoutHolderParcelHintBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Resolved on first use and cached for the holder's life, since the binding never changes.
     */
    private val context by lazy { binding.root.context }

    private val text by lazy { binding.text }

    /**
     * getText returns the resource as a CharSequence, so any styling spans in the string are kept.
     */
    fun setTextRes(textRes: Int) {
        text.text = context.getText(textRes)
    }

    companion object {
        fun from(parent: ViewGroup): ParcelPlacementHintViewHolder {
            val binding = LayoutHolderParcelHintBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ParcelPlacementHintViewHolder(binding)
        }
    }
}
