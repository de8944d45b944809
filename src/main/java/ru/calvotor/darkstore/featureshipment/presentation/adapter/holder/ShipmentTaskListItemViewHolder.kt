/*
 * Binds one shipment task into a list row: the caller's listener handles clicks on the whole row,
 * and three text views show the recipient store name, the responsible user's full name and a line
 * of product and item totals.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.holder

import android.view.View

import ru.calvotor.darkstore.core_ui.databinding.LayoutTaskListItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentCompactTask

class ShipmentTaskListItemViewHolder(
    val binding: LayoutTaskListItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    fun bindContent(task: ShipmentCompactTask, clickListener: View.OnClickListener) {
        binding.root.setOnClickListener(clickListener)

        with(binding) {
            // The title is hidden when recipientStore is null or its name is null or empty, so no
            // blank line is shown. The other two lines are always made visible.
            title.visibility = if (task.recipientStore?.name.isNullOrEmpty()) View.GONE
            else View.VISIBLE
            title.text = task.recipientStore?.name
            responsibleName.visibility = View.VISIBLE
            responsibleName.text = task.responsibleUser.userFullName
            positions.visibility = View.VISIBLE
            positions.text = positions.context.getString(
                R.string.shipment_task_list_products_quantity_label,
                task.totalProducts,
                task.totalItems
            )
        }
    }
}
