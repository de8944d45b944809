/*
 * Binds one nightly inventory task to a list row. The title falls back to a default string
 * resource when the task has no main category, and the time goes through the injected date
 * formatter. The responsible-name and product-count views are hidden when their values are null.
 * After filling the views, bindContent rebuilds the row's constraints, so the title's end edge
 * follows whether the count is shown. Each branch sets visibility both ways, so a rebound row
 * keeps nothing from its previous task.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import java.text.SimpleDateFormat
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryTaskListItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem

class NightlyInventoryTaskListItemViewHolder(
    val binding: NightlyInventoryTaskListItemBinding,
    private val dateFormatter: SimpleDateFormat
) : AbstractAdapter.ViewHolder(binding.root) {
    /**
     * Resolved from the root view on first use, then reused for every string lookup.
     */
    private val context: Context by lazy { binding.root.context }

    private fun createTimeText(task: NightlyInventoryTaskListItem): String {
        val dateTime = task.dateTime
        return dateFormatter.format(dateTime) ?: ""
    }

    private fun createTitleText(task: NightlyInventoryTaskListItem): String {
        val mainCategoryName = task.mainCategoryName
        return if (mainCategoryName == null) {
            context.getString(R.string.nightly_inventory_task_default_title)
        } else {
            mainCategoryName
        }
    }

    fun bindContent(task: NightlyInventoryTaskListItem, clickListener: View.OnClickListener) {
        // Set on every bind, replacing the listener the previous task left on the root.
        binding.root.setOnClickListener(clickListener)
        binding.title.text = createTitleText(task)
        binding.time.text = createTimeText(task)
        val responsibleFullName = task.responsibleFullName
        if (responsibleFullName != null) {
            binding.responsibleName.visibility = View.VISIBLE
            binding.responsibleName.text = responsibleFullName
        } else {
            binding.responsibleName.visibility = View.GONE
        }
        val productItemsCount = task.productItemsCount
        if (productItemsCount != null) {
            // The count is the format argument of the quantity string, so 12 fills that resource's
            // placeholder.
            binding.positions.text = context.getString(
                R.string.nightly_inventory_products_quantity_label,
                productItemsCount
            )
            binding.positions.visibility = View.VISIBLE
        } else {
            binding.positions.visibility = View.GONE
        }

        // Конец заголовка привязывается к родителю, если видно количество позиций, иначе — к началу времени
        val cs = ConstraintSet()
        // clone copies the root's current constraints, so only the title's END link changes below.
        cs.clone(binding.root)
        // Reads the visibility set just above, so this check must stay after the count branch.
        if (binding.positions.visibility == View.VISIBLE) {
            cs.clear(binding.title.id, ConstraintSet.END)
            cs.connect(binding.title.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            cs.clear(binding.title.id, ConstraintSet.END)
            cs.connect(binding.title.id, ConstraintSet.END, binding.time.id, ConstraintSet.START)
        }
        cs.applyTo(binding.root)
    }
}
