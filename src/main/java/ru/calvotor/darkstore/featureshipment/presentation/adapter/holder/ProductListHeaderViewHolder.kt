/*
 * Shows the header above a shipment task's product list: bindContent puts one formatted string
 * into a single text view, with the task's SKU count as the first argument and its item count as
 * the second.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.holder

import android.content.Context

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.feature_shipment.databinding.LayoutProductListHeaderViewHolderBinding
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask

class ProductListHeaderViewHolder(
    val binding: LayoutProductListHeaderViewHolderBinding
) : AbstractAdapter.ViewHolder(binding.root) {
    /**
     * The context is read from the root view only on first use, which is when bindContent formats
     * the header text.
     */
    private val context: Context
            by lazy { binding.root.context }

    fun bindContent(task: ShipmentTask) {
        with(binding) {
            shipmentCountText.text = context.getString(
                R.string.shipment_task_info_to_ship_count_pattern,
                task.skuCount,
                task.itemCount
            )
        }
    }
}
