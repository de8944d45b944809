/*
 * Binds a goods-part row with a production date field and a best-before date field, and shows
 * validation messages on those fields. It also declares the callback, the error kinds and the
 * calendar day cell used with the row. The views come from the binding lazily, on first use.
 * showError maps each error kind to a string resource and to one or both fields.
 */
package app.obvorio.featuresupply.presentation.holder

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppTextView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldGoodsPartDateBinding
import app.obvorio.featuresupply.databinding.RowCalendarDayBinding
import app.obvorio.featuresupply.presentation.view.SupplyEditDateView
import com.kizitonwose.calendarview.ui.ViewContainer
import java.util.Date

/**
 * Declared open so other holders can extend it. Every view property below reads from the binding
 * passed here.
 */
open class GoodsPartDatesViewHolder(binding: FieldGoodsPartDateBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }
    val content: View by lazy { binding.fieldPartContent }
    val partProdDateLayout: SupplyEditDateView by lazy { binding.partProdDateLayout }
    val partBeforeDateLayout: SupplyEditDateView by lazy { binding.partBeforeDateLayout }
    /**
     * Set through setPartViewCallback; passing null there drops the current callback.
     */
    private var partItemViewCallback: PartItemViewCallback? = null

    fun setPartViewCallback(callback: PartItemViewCallback?) {
        this.partItemViewCallback = callback
    }

    /**
     * A null argument returns early and leaves any messages already on the fields untouched, so
     * this method never clears an error.
     */
    fun showError(errorType: InputErrorType?) {
        if (errorType == null) {
            return
        }
        when (errorType) {
            // Same-part, soon-expired and expired errors concern the pair of dates, so the same
            // message goes on both fields.
            InputErrorType.INPUT_ERROR_SAME_PART -> {
                val errorMessage =
                    context.resources.getString(R.string.supply_input_error_same_parts)
                partProdDateLayout.error = errorMessage
                partBeforeDateLayout.error = errorMessage
            }

            InputErrorType.INPUT_ERROR_SOON_EXPIRED -> {
                val errorMessage =
                    context.resources.getString(R.string.supply_input_error_soon_expired)
                partProdDateLayout.error = errorMessage
                partBeforeDateLayout.error = errorMessage
            }

            InputErrorType.INPUT_ERROR_EXPIRED -> {
                val errorMessage = context.resources.getString(R.string.supply_input_error_expired)
                partProdDateLayout.error = errorMessage
                partBeforeDateLayout.error = errorMessage
            }

            // The remaining kinds each mark a single field. An early date or a missing production
            // date marks the production field, and a missing best-before date marks the
            // best-before field.
            InputErrorType.INPUT_ERROR_EARLY -> {
                partProdDateLayout.error =
                    context.resources.getString(R.string.supply_input_error_date_early)
            }

            InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE -> {
                partProdDateLayout.error =
                    context.resources.getString(R.string.supply_input_error_prod_date)
            }

            InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST -> {
                partBeforeDateLayout.error =
                    context.resources.getString(R.string.supply_input_error_expr_date)
            }
        }
    }

    enum class InputErrorType {
        INPUT_ERROR_SOON_EXPIRED,
        INPUT_ERROR_EXPIRED,
        INPUT_ERROR_EARLY,
        INPUT_ERROR_EMPTY_PROD_DATE,
        INPUT_ERROR_EMPTY_BEFORE_BEST,
        INPUT_ERROR_SAME_PART
    }

    interface PartItemViewCallback {
        fun onUnlockAction()
        fun onDeleteItemClicked(adapterPosition: Int)
        fun onPartDatePicked(prodDate: Date, beforeDate: Date, isUnlockAction: Boolean)
    }

    /**
     * Wraps one day cell for the calendar library's ViewContainer, which exposes the cell root as
     * view.
     */
    class DayViewContainer(binding: RowCalendarDayBinding) : ViewContainer(binding.root) {
        val context: Context by lazy { binding.root.context }
        val textView: HiveAppTextView = binding.calendarDayText

        fun bindContent(
            textValue: String,
            @AttrRes colorAttrRes: Int,
            @DrawableRes drawableRes: Int
        ) {
            textView.text = textValue
            // The color is given as a theme attribute and resolved against this cell's context, so
            // it follows the current theme.
            textView.setTextColor(context.getColorByAttr(colorAttrRes))
            textView.setBackgroundResource(drawableRes)
        }

        /**
         * Sets the listener on the whole cell root, not only on the text; null removes it.
         */
        fun setOnClickListener(listener: View.OnClickListener?) {
            view.setOnClickListener(listener)
        }
    }
}
