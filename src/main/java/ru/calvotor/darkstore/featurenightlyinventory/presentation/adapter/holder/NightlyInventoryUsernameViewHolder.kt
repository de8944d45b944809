/*
 * Exposes the row's root text view as a username property: reading returns the displayed text and
 * writing replaces it, with no separate copy held.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryUsernameListItemBinding

class NightlyInventoryUsernameViewHolder(
    private val binding: NightlyInventoryUsernameListItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    var username: String
        get() = binding.root.text.toString()
        set(value) {
            binding.root.text = value
        }
}
