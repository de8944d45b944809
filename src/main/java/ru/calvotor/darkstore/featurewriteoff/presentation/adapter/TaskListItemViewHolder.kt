/*
 * Binds one task-list row from a GoodsAccountingTask. It picks a title by the task's concrete
 * class and type, formats the task's date, and shows or hides the responsible person and a counts
 * line. It then moves the title's end constraint to match whether the counts line is visible.
 * bindContent is the only entry point, and every helper reads the context lazily from the binding
 * root. Each bind sets text and visibility on every view it touches, so a recycled row never keeps
 * values from the task it showed before.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffTaskListItemBinding
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskType
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCompactTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

class TaskListItemViewHolder(
    val binding: WriteOffTaskListItemBinding,
    val dateFormatter: SimpleDateFormat,
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Resolved once, on first use, from the root view this holder keeps for its whole life.
     */
    private val context: Context by lazy { binding.root.context }

    /**
     * A null dateTime gives an empty string rather than null, so the time text left by a recycled
     * row is cleared.
     */
    private fun createTimeText(task: GoodsAccountingTask) = task.dateTime?.let { dateFormatter.format(it) }.orEmpty()

    /**
     * Any task class not matched below gets an empty title.
     */
    private fun createTitleText(task: GoodsAccountingTask) = when (task) {
        is WriteOffCompactTask -> when (task.type) {
            WriteOffTaskType.FRUITS_AND_VEGETABLES -> context.getString(R.string.write_off_task_list_type_frov)
            WriteOffTaskType.EXPIRING_PRODUCTS -> context.getString(R.string.write_off_task_expiring_header_toolbar)
            // CUSTOM and every other write-off type share the same custom header string.
            WriteOffTaskType.CUSTOM -> context.getString(R.string.write_off_task_custom_header_toolbar)
            else -> context.getString(R.string.write_off_task_custom_header_toolbar)
        }
        is InventoryCompactTask -> if (task.type == InventoryTaskType.BLOCKED_STOCKS) {
            context.getString(R.string.inventory_blocked_stocks_label)
        } else {
            // A null or empty postfix falls back to the plain inventory label; otherwise the
            // postfix is put into the extended label's format.
            task.taskNamePostfix?.takeIf { it.isNotEmpty() }?.let { String.format(
                context.getString(R.string.inventory_label_extended),
                it
            ) } ?: context.getString(R.string.inventory_label)
        }
        is SupplyDefectCompactTask -> context.getString(R.string.supply_defects_screen_description)
        is SurveyTask -> task.template.businessName
        else -> ""
    }

    private fun formatQuantityString(itemsNum: Int): String {
        // The plural form is chosen from itemsNum, and itemsNum is also passed as the format
        // argument.
        val string = context.resources.getQuantityString(
            R.plurals.survey_task_questions_quantity_label,
            itemsNum,
            itemsNum
        )
        return String.format(Locale("ru", "RU"), string, itemsNum)
    }

    fun bindContent(task: GoodsAccountingTask, clickListener: View.OnClickListener) = with(binding) {
        root.setOnClickListener(clickListener)
        title.text = createTitleText(task)
        time.text = createTimeText(task)

        // A null name hides the row. A non-null name shows it, even when the name is empty.
        task.responsibleFullName?.let {
            responsibleName.visibility = View.VISIBLE
            responsibleName.text = it
        } ?: run { responsibleName.visibility = View.GONE }

        val positionsCount = task.productPositionsCount
        val itemsCount = task.productItemsCount

        if (task is SurveyTask) {
            // A survey shows its question count from productItemsCount, and a null count is shown
            // as 0 instead of hiding the line.
            val surveyQuestionsNum = itemsCount ?: 0
            positions.text = formatQuantityString(surveyQuestionsNum)
            positions.visibility = View.VISIBLE
        } else {
            // The label needs both numbers. For example, 3 positions with a null item count hides
            // the line.
            if (positionsCount != null && itemsCount != null) {
                positions.text = context.getString(
                    R.string.write_off_task_expiring_products_quantity_label,
                    positionsCount,
                    itemsCount
                )
                positions.visibility = View.VISIBLE
            } else {
                positions.visibility = View.GONE
            }
        }

        // вручную поправим constraint, чтобы не учитывать невидимые элементы
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)

        // With the counts line visible, the title may stretch to the parent's end. With it gone,
        // for example when a count is null, the title stops at the start of the time view so the
        // two don't overlap.
        if (positions.visibility == View.VISIBLE)  {
            constraintSet.clear(title.id, ConstraintSet.END)
            constraintSet.connect(title.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            constraintSet.clear(title.id, ConstraintSet.END)
            constraintSet.connect(title.id, ConstraintSet.END, time.id, ConstraintSet.START)
        }
        // Applied after the clear and connect calls. Because the set was cloned from root, every
        // other constraint stays as it was.
        constraintSet.applyTo(root)
    }
}
