package ru.calvotor.darkstore.featureorder.presentation.holder

import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.coreui.holder.OrderStratumViewHolder

/**
 * Reuses the shared stratum holder unchanged, giving this feature its own type for these rows.
 */
class PickingStratumViewHolder(binding: FieldComposeViewItemBinding) : OrderStratumViewHolder(binding)
