/*
 * Fills one recycled supply-row layout in one of two ways: as a supply document through
 * bindContent, or as a roll-cage accounting task through bindRollCageAccountingTask. Both write
 * into the same views, so each sets the visibility of the responsible name, the icon and the
 * quantity group itself. This keeps state from an earlier bind of the other kind from showing
 * through. Row clicks call the lambda passed to the bind.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.view.View

import androidx.core.view.isVisible

import java.math.BigDecimal

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.feature_supply.databinding.RowSupplyItemBinding
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType

class RollCageListItemViewHolder(
    val binding: RowSupplyItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    private val context by lazy { binding.root.context }

    fun bindContent(
        taskInfo: SupplyInfo,
        clickListener: () -> Unit
    ) {
        with(binding) {
            title.text = taskInfo.documentNumber
            positions.text = context.resources.getString(
                R.string.roll_cage_list_item_positions,
                taskInfo.orderedLines
            )
            // Weight is shown only when orderedQuantity is 0 and orderedWeight is above zero; a
            // null weight compares as 0. For example, quantity 0 with weight 1.5 shows the weight
            // string, while quantity 3 shows the count whatever the weight.
            quantity.text =
                if (taskInfo.orderedQuantity == 0 && (taskInfo.orderedWeight?.compareTo(BigDecimal.ZERO) ?: 0) > 0) {
                    context.resources.getString(
                        R.string.roll_cage_list_item_quantity_weight,
                        taskInfo.orderedWeight?.toWeightStringWithComma()
                    )
                } else {
                    context.resources.getString(
                        R.string.roll_cage_list_item_quantity,
                        taskInfo.orderedQuantity
                    )
                }

            // Both branches set visibility because a recycled holder may still have the name
            // hidden or shown from its last bind.
            taskInfo.responsible?.let {
                responsibleName.visibility = View.VISIBLE
                responsibleName.text = it.fullName
            } ?: run { responsibleName.visibility = View.GONE }

            // Only FREEZING and COOLING show an icon; every other mode, null included, hides it.
            when (taskInfo.temperatureMode) {
                TemperatureMode.FREEZING -> {
                    icon.setImageResource(R.drawable.ic_freezing)
                    icon.isVisible = true
                }

                TemperatureMode.COOLING -> {
                    icon.setImageResource(R.drawable.ic_cooling)
                    icon.isVisible = true
                }

                else -> icon.isVisible = false
            }

            root.setOnClickListener { clickListener() }

            // Shown again here because bindRollCageAccountingTask may have hidden it.
            quantityGroup.isVisible = true
        }
    }

    /**
     * The title comes from the supply type rather than a document number, and the icon is always
     * hidden.
     */
    fun bindRollCageAccountingTask(
        taskInfo: SupplyInfo,
        clickListener: () -> Unit
    ) {
        with(binding) {
            title.text =
                if (taskInfo.supplyType == SupplyType.LOGISTICS_SCAN_BARCODE) {
                    context.getString(R.string.roll_cage_barcode_scan_number_ttn_title)
                } else {
                    context.getString(R.string.roll_cage_accounting)
                }
            icon.isVisible = false

            taskInfo.responsible?.let {
                responsibleName.visibility = View.VISIBLE
                responsibleName.text = it.fullName
            } ?: run { responsibleName.visibility = View.GONE }

            // The group is the reverse of responsibleName: it is visible only when nobody is
            // responsible, and its texts are cleared.
            quantityGroup.isVisible = taskInfo.responsible == null
            quantity.text = ""
            positions.text = ""

            root.setOnClickListener { clickListener() }
        }
    }
}
