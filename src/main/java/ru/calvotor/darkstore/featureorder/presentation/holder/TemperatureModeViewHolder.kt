package ru.calvotor.darkstore.featureorder.presentation.holder

import ru.calvotor.darkstore.core_ui.databinding.FieldTempModeItemBinding
import ru.calvotor.darkstore.coreui.holder.TempModeViewHolder

/**
 * Reuses the shared temperature mode holder unchanged under a type local to this feature.
 */
class TemperatureModeViewHolder(binding: FieldTempModeItemBinding) : TempModeViewHolder(binding)
