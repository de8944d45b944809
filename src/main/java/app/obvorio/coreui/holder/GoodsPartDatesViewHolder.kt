/*
 * Holds the views of one product batch card, which has a production-date field and a best-before
 * field, and writes validation errors onto them. The views are read from the binding through lazy
 * properties, so each is looked up on first access. showError turns an InputErrorType into
 * localized text on one or both date fields. The nested DayViewContainer styles a single calendar
 * day cell, and PartItemViewCallback lists the events a batch item can report.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldProductPartDateBinding
import app.obvorio.coreui.databinding.FieldRowCalendarDayBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.view.HiveCalendarEditDateView
import app.obvorio.coreui.widget.HiveAppTextView
import com.kizitonwose.calendarview.ui.ViewContainer
import java.util.Date

/**
 * Карточки партии продуктов
 */

open class GoodsPartDatesViewHolder(
    binding: FieldProductPartDateBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * The binding is not kept as a field. These lazy initializers capture it and resolve each view
     * once, on first use.
     */
    val context: Context by lazy {
        binding.root.context
    }

    val rootView: View by lazy {
        binding.root
    }

    val content: View by lazy {
        binding.fieldPartContent
    }

    /**
     * Дата производства
     */
    val partProdDateLayout: HiveCalendarEditDateView by lazy {
        binding.partProdDateLayout
    }

    /**
     * Срок годности
     */
    val partBeforeDateLayout: HiveCalendarEditDateView by lazy {
        binding.partBeforeDateLayout
    }

    /**
     * A null type returns at once, so any errors already set on the fields stay as they were.
     * Same-part, expired and soon-expired errors put one shared message on both fields. An empty
     * production date or an early date marks only the production field, and an empty best-before
     * date marks only the best-before field.
     */
    fun showError(errorType: InputErrorType?) {
        if (errorType == null)
            return
        when (errorType) {
            InputErrorType.INPUT_ERROR_SAME_PART -> {
                val errorString = context.resources.getString(R.string.field_input_error_same_parts)
                partProdDateLayout.setError(errorString)
                partBeforeDateLayout.setError(errorString)
            }

            InputErrorType.INPUT_ERROR_SOON_EXPIRED -> {
                val errorString =
                    context.resources.getString(R.string.field_input_error_soon_expired)
                partProdDateLayout.setError(errorString)
                partBeforeDateLayout.setError(errorString)
            }

            InputErrorType.INPUT_ERROR_EXPIRED -> {
                val errorString = context.resources.getString(R.string.field_input_error_expired)
                partProdDateLayout.setError(errorString)
                partBeforeDateLayout.setError(errorString)
            }

            InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE -> {
                partProdDateLayout.setError(
                    context.resources.getString(R.string.field_input_error_prod_date)
                )
            }

            InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST -> {
                partBeforeDateLayout.setError(
                    context.resources.getString(R.string.field_input_error_expr_date)
                )
            }

            InputErrorType.INPUT_ERROR_EARLY -> {
                partProdDateLayout.setError(
                    context.resources.getString(R.string.field_input_error_date_early))
            }

            else -> {
                //nothing
            }
        }
    }

    /**
     * Each constant picks a branch in showError. A new constant without its own branch falls into
     * the else case and shows no error.
     */
    enum class InputErrorType {
        INPUT_ERROR_SOON_EXPIRED,
        INPUT_ERROR_EXPIRED,
        INPUT_ERROR_EARLY,
        INPUT_ERROR_EMPTY_PROD_DATE,
        INPUT_ERROR_EMPTY_BEFORE_BEST,
        INPUT_ERROR_SAME_PART
    }

    class DayViewContainer(binding: FieldRowCalendarDayBinding) : ViewContainer(binding.root) {
        val context: Context by lazy {
            binding.root.context
        }

        val textView: HiveAppTextView = binding.calendarDayText

        fun bindContent(
            textValue: String,
            @AttrRes colorAttrRes: Int,
            @DrawableRes drawableRes: Int
        ) {
            textView.apply {
                text = textValue
                // The qualifier is needed because a bare context inside apply would mean the text
                // view's own context. colorAttrRes is a theme attribute, so it is resolved to a
                // color and not read as a color resource.
                setTextColor(this@DayViewContainer.context.getColorByAttr(colorAttrRes))
                setBackgroundResource(drawableRes)
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            // The listener goes on the container's root view, so the whole day cell responds to
            // taps and not only the text.
            view.setOnClickListener(listener)
        }
    }

    interface PartItemViewCallback {
        /**
         * Both dates arrive in a single call, along with the unlock flag.
         */
        fun onPartDatePicked(prodDate: Date, beforeDate: Date, isUnlockAction: Boolean)

        fun onUnlockAction()

        fun onDeleteItemClicked(adapterPosition: Int)
    }

}
