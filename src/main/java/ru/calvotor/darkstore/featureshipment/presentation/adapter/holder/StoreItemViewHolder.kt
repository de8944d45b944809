/*
 * Adds no behaviour of its own: the field binding goes straight to the shared
 * SearchItemViewHolder, which does all the work.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.holder

import ru.calvotor.darkstore.core_ui.databinding.FieldSearchItemBinding
import ru.calvotor.darkstore.coreui.holder.SearchItemViewHolder

class StoreItemViewHolder(binding: FieldSearchItemBinding) : SearchItemViewHolder(binding)
