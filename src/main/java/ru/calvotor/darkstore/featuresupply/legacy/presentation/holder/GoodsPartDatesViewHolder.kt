/*
 * Shows the production-date and best-before-date fields of one goods part and maps a validation
 * error type to error text on those fields. The nested DayViewContainer binds a single calendar
 * day cell: its text, a color resolved from a theme attribute, and a background. A
 * PartItemViewCallback is handed to the holder from outside through setPartViewCallback. showError
 * only ever adds error text to the date views; nothing here clears it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.content.Context
import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import java.util.Date
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartDateBinding
import ru.calvotor.darkstore.feature_supply.databinding.RowCalendarDayBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.view.SupplyEditDateView

class GoodsPartDatesViewHolder(binding: FieldGoodsPartDateBinding) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Contract for date picks, deleting an item by adapter position, and the unlock action; both
     * date arguments are nullable, so a pick may carry only one of the two dates.
     */
    interface PartItemViewCallback {
        fun onPartDatePicked(prodDate: Date?, beforeDate: Date?, isReadyApproved: Boolean)

        fun onDeleteItemClicked(position: Int)

        fun onUnlockAction()
    }

    /**
     * Error kinds that showError understands; each kind decides which of the two date fields gets
     * the message.
     */
    enum class InputErrorType {
        INPUT_ERROR_SOON_EXPIRED,
        INPUT_ERROR_EXPIRED,
        INPUT_ERROR_EARLY,
        INPUT_ERROR_EMPTY_PROD_DATE,
        INPUT_ERROR_EMPTY_BEFORE_BEST,
        INPUT_ERROR_SAME_PART
    }
    /**
     * Wraps a calendar day row; the context is read lazily from the row root, so it is only
     * resolved when bindContent first needs a color.
     */
    class DayViewContainer(binding: RowCalendarDayBinding) : ViewContainer(binding.root) {

        val context: Context by lazy { binding.root.context }

        val textView: HiveAppTextView = binding.calendarDayText

        fun setOnClickListener(listener: View.OnClickListener?) {
            view.setOnClickListener(listener)
        }

        /**
         * textColor goes through getColorByAttr, so callers pass a theme attribute id;
         * backgroundRes is a drawable resource id.
         */
        fun bindContent(textValue: String, textColor: Int, backgroundRes: Int) {
            textView.text = textValue
            textView.setTextColor(context.getColorByAttr(textColor))
            textView.setBackgroundResource(backgroundRes)
        }
    }

    /**
     * The lazy views all read from the constructor binding on first access, and the lambdas keep
     * that binding alive for the holder's lifetime.
     */
    val content: View by lazy { binding.fieldPartContent }

    val rootView: View by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    /**
     * Holds at most one listener; a later setPartViewCallback call replaces it, and passing null
     * detaches it.
     */
    private var partItemViewCallback: PartItemViewCallback? = null
    val partProdDateLayout: SupplyEditDateView by lazy { binding.partProdDateLayout }
    val partBeforeDateLayout: SupplyEditDateView by lazy { binding.partBeforeDateLayout }

    fun setPartViewCallback(partItemViewCallback: PartItemViewCallback?) {
        this.partItemViewCallback = partItemViewCallback
    }

    /**
     * A null errorType does nothing. Each case resolves its message from the holder's context
     * resources at call time.
     */
    fun showError(errorType: InputErrorType?) {
        if (errorType != null) {
            when (errorType) {
                // Conflicts that involve both dates (same part, soon expired, expired) mark both
                // fields with the same text.
                InputErrorType.INPUT_ERROR_SAME_PART -> {
                    val error = context.resources.getString(R.string.supply_input_error_same_parts)
                    partProdDateLayout.setError(error)
                    partBeforeDateLayout.setError(error)
                }

                // A date that is too early is reported only on the production-date field.
                InputErrorType.INPUT_ERROR_EARLY -> {
                    val error = context.resources.getString(R.string.supply_input_error_date_early)
                    partProdDateLayout.setError(error)
                }

                InputErrorType.INPUT_ERROR_SOON_EXPIRED -> {
                    val error = context.resources.getString(R.string.supply_input_error_soon_expired)
                    partProdDateLayout.setError(error)
                    partBeforeDateLayout.setError(error)
                }

                InputErrorType.INPUT_ERROR_EXPIRED -> {
                    val error =
                        context.resources.getString(R.string.supply_input_error_expired)
                    partProdDateLayout.setError(error)
                    partBeforeDateLayout.setError(error)
                }
                // Each empty-field error marks only the field that is missing, using its own
                // message.
                InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE -> {
                    partProdDateLayout.setError(
                        context.resources.getString(R.string.supply_input_error_prod_date)
                    )
                }
                InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST -> {
                    partBeforeDateLayout.setError(
                        context.resources.getString(R.string.supply_input_error_expr_date)
                    )
                }

                else -> {}
            }
        }
    }
}
