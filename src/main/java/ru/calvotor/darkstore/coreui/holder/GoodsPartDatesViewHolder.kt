/*
 * Recycler row holder for a product part with a production date field and a best-before date
 * field. Callers reach both date views through lazy properties, and showError turns a validation
 * outcome into field errors. DayViewContainer renders one calendar day cell, and
 * PartItemViewCallback carries row events back to the owner.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.ui.ViewContainer

import java.util.Date

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRowCalendarDayBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

open class GoodsPartDatesViewHolder(binding: FieldProductPartDateBinding) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {

        /**
         * Delay in milliseconds, as postDelayed expects.
         */
        const val SCROLL_TIMEOUT = 100L
    }

    /**
     * binding is only a constructor parameter; these lazy lambdas capture it, so the holder keeps
     * it referenced.
     */
    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }

    val content: View by lazy { binding.fieldPartContent }
    val partProdDateLayout: HiveCalendarEditDateView by lazy { binding.partProdDateLayout }
    val partBeforeDateLayout: HiveCalendarEditDateView by lazy { binding.partBeforeDateLayout }

    /**
     * The scroll is posted to the view's queue and runs about 100 ms later, not during this call;
     * the position is passed on unchecked.
     */
    fun scrollToCalendarViewBorder(recyclerView: RecyclerView, position: Int) {
        recyclerView.postDelayed({
            recyclerView.smoothScrollToPosition(position)
        }, SCROLL_TIMEOUT)
    }

    class DayViewContainer(binding: FieldRowCalendarDayBinding) : ViewContainer(binding.root) {

        val textView: HiveAppTextView = binding.calendarDayText
        val context: Context by lazy { binding.root.context }

        /**
         * textColor is a theme attribute resolved by getColorByAttr, while dateSelectionColor is a
         * resource id given to setBackgroundResource.
         */
        fun bindContent(textValue: String, textColor: Int, dateSelectionColor: Int) {
            textView.text = textValue
            textView.setTextColor(context.getColorByAttr(textColor))
            textView.setBackgroundResource(dateSelectionColor)
        }

        /**
         * The listener goes on the whole cell view, so a tap anywhere in the cell counts.
         */
        fun setOnClickListener(listener: View.OnClickListener) {
            view.setOnClickListener(listener)
        }
    }

    /**
     * A null type returns early and leaves earlier errors in place; nothing here clears an error.
     */
    fun showError(type: InputErrorType?) {
        type ?: return

        when (type) {

            // Soon-expired and same-part mark both fields; expired and empty best-before mark only
            // the best-before field; the rest mark only the production field.
            InputErrorType.INPUT_ERROR_SOON_EXPIRED -> context.resources.getString(R.string.field_input_error_soon_expired)
                .let {
                    partProdDateLayout.setError(it)
                    partBeforeDateLayout.setError(it)
                }

            InputErrorType.INPUT_ERROR_EXPIRED -> context.resources.getString(R.string.field_input_error_expired)
                .let {
                    partBeforeDateLayout.setError(it)
                }

            InputErrorType.INPUT_ERROR_EARLY -> context.resources.getString(R.string.field_input_error_date_early)
                .let { partProdDateLayout.setError(it) }

            InputErrorType.INPUT_ERROR_SAME_PART -> context.resources.getString(R.string.field_input_error_same_parts)
                .let {
                    partProdDateLayout.setError(it)
                    partBeforeDateLayout.setError(it)
                }

            InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE -> context.resources.getString(R.string.field_input_error_prod_date)
                .let {
                    partProdDateLayout.setError(it)
                }

            InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST -> context.resources.getString(R.string.field_input_error_expr_date)
                .let {
                    partBeforeDateLayout.setError(it)
                }
            InputErrorType.INPUT_ERROR_PROD_DATE_IS_AFTER_BEST_BEFORE -> context.resources.getString(R.string.field_input_error_prod_date_is_after_best_before)
                .let {
                    partProdDateLayout.setError(it)
                }
        }
    }

    /**
     * Each new value needs a matching branch in showError to show any message.
     */
    enum class InputErrorType {
        INPUT_ERROR_SOON_EXPIRED,
        INPUT_ERROR_EXPIRED,
        INPUT_ERROR_EARLY,
        INPUT_ERROR_EMPTY_PROD_DATE,
        INPUT_ERROR_EMPTY_BEFORE_BEST,
        INPUT_ERROR_SAME_PART,
        INPUT_ERROR_PROD_DATE_IS_AFTER_BEST_BEFORE,

    }
    /**
     * Picked dates arrive as a pair, with fromPicker telling whether they came from the picker.
     */
    interface PartItemViewCallback {
        fun onDeleteItemClicked(position: Int)
        fun onPartDatePicked(productionDate: Date, bestBeforeDate: Date, fromPicker: Boolean)
        fun onUnlockAction()
    }
}
