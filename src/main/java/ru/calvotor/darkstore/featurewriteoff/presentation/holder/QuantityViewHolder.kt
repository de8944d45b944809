/*
 * Drives an editable quantity field for a write-off item. bindContent fills the label, unit and
 * current value, attaches one text watcher and stores a callback. On each edit the watcher cleans
 * the text, parses it to an Int and reports it through that callback. handledQuantity holds the
 * last value and feeds the error check, which shows an error text and recolours the divider. A
 * payload list containing the only-errors marker skips all rebinding and just reruns the check.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.parsingKilogramSymbols
import ru.calvotor.darkstore.coreui.utils.extentions.purgeLeadingZeros
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffQuantityItemBinding
import ru.calvotor.darkstore.featureproducts.presentation.utils.toStringUnit
import ru.calvotor.darkstore.featurewriteoff.domain.model.SpecificIngredientsQuantityPayload

class QuantityViewHolder(val binding: WriteOffQuantityItemBinding) : AbstractAdapter.ViewHolder(
    binding.root
) {
    val rootView: ConstraintLayout by lazy { binding.root }
    val context: Context by lazy { rootView.context }

    private val quantityLabel: HiveAppTextView by lazy { binding.quantityLabel }
    private val quantityValue: HiveAppEditText by lazy {
        // setImeDone runs once, on the first access of this lazy property.
        binding.quantityInput.apply { setImeDone() }
    }
    private val quantityUnit: HiveAppTextView by lazy { binding.quantityUnit }
    private val quantityError: HiveAppTextView by lazy { binding.inputError }
    private val divider: View by lazy { binding.interactDivider }
    /**
     * Replaced on every full bind, so edits are reported to the callback of the item bound last.
     */
    private var onQuantityChangedCallback: ((Int) -> Unit)? = {}

    /**
     * Last quantity taken from the payload or parsed from input; checkInputErrors compares it
     * against zero and the 10000 limit.
     */
    private var handledQuantity = 0

    fun bindContent(
        @StringRes labelRes: Int,
        productPayload: SpecificIngredientsQuantityPayload,
        callback: (Int) -> Unit = {},
        isWarehouseInputCorrectable: Boolean,
        payloads: List<Any>? = null,
        isCheckForStockQuantityExceed: Boolean,
    ) {
        // With the only-errors marker, the text, listeners and callback are left untouched, so a
        // validation refresh does not reset what the user is typing.
        val isOnlyErrorsPayload =
            payloads != null && payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")

        if (!isOnlyErrorsPayload) {
            handledQuantity = productPayload.actualQuantity
            quantityLabel.setText(labelRes)
            quantityUnit.text = productPayload.productItem.productInfo.unitCode.toStringUnit(context)
            quantityValue.run {
                requestFocus()
                setText(handledQuantity.toString())
                // This check passes isWarehouseInputCorrectable as the stock flag. The check at
                // the end of bindContent runs later with isCheckForStockQuantityExceed, so that
                // later check decides what is finally shown.
                checkInputErrors(productPayload, isWarehouseInputCorrectable)
                // Removing before adding keeps a single copy of this watcher on the field across
                // rebinds.
                removeTextChangedListener(quantityTextWatcher)
                addTextChangedListener(quantityTextWatcher)
                setSelection(text?.length ?: 0)
                setOnClickListener { showKeyboard(context, this) }
            }
            // handledQuantity is updated before the error check so the check sees the new value
            // before the caller is told.
            onQuantityChangedCallback = { quantity ->
                handledQuantity = quantity
                checkInputErrors(productPayload, isCheckForStockQuantityExceed)
                callback(quantity)
            }
            if (isWarehouseInputCorrectable) showStocksQuantity(productPayload)
        }
        checkInputErrors(productPayload, isCheckForStockQuantityExceed)
    }

    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(parseQuantityInput(editable))
        }
    }

    private fun checkInputErrors(
        productPayload: SpecificIngredientsQuantityPayload,
        isStocksInputCorrectable: Boolean
    ) {
        // Without a stock value there is no stock error. Example: stock 5, actualQuantity 7,
        // handledQuantity 7 and the flag set gives MORE_THAN_ON_STOCKS. With handledQuantity 0, no
        // error is shown.
        val error: InputError? = productPayload.stocksQuantity?.let { productStocks ->
            val isQuantitiesMatch: Boolean = productPayload.actualQuantity <= productStocks
            when {
                isStocksInputCorrectable && isQuantitiesMatch.not() && handledQuantity != 0
                -> InputError.MORE_THAN_ON_STOCKS
                else -> null
            }
        }

        // The limit outranks the stock check: 10000 or more always shows MORE_THAN_POSSIBLE.
        val finalError = if (handledQuantity >= 10000) {
            InputError.MORE_THAN_POSSIBLE
        } else {
            error
        }

        finalError?.run { showError(this) } ?: hideError()
    }

    private fun showStocksQuantity(productPayload: SpecificIngredientsQuantityPayload) {
        binding.nonPartGroup.visibility = View.VISIBLE
        binding.nonPartQuantityUnit.text =
            productPayload.productItem.productInfo.unitCode.toStringUnit(context)
        // stocksQuantity is nullable, and a null value is rendered as the text "null".
        binding.nonPartQuantityValue.text = productPayload.stocksQuantity.toString()
    }

    private fun parseQuantityInput(editable: Editable?): Editable? {
        // The watcher is detached while the text is rewritten, so replace does not re-enter
        // afterTextChanged. It is reattached after the try on success and after any caught
        // failure.
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            val cleanValue = editable.toString().parsingKilogramSymbols()
            val purgedValue = cleanValue.purgeLeadingZeros()
            // The whole text is replaced with the cleaned value before parsing, so the callback
            // receives what the field shows.
            editable?.replace(0, editable.length, purgedValue)

            onQuantityChangedCallback?.run {
                invoke(this@QuantityViewHolder.stringInputToInt(editable.toString()))
            }
        } catch (parseFailure: NumberFormatException) {
            Log.d("Unable to parse user input. Reason: ${parseFailure.message}")
        } catch (ignored: Throwable) {
            // Any other failure is dropped so the watcher is always attached again
        }
        quantityValue.addTextChangedListener(quantityTextWatcher)

        return editable
    }

    /**
     * Empty text, non-numeric text or a value outside Int range yields 0 and writes "0" into the
     * field with the cursor after it. When called from parseQuantityInput the watcher is detached,
     * so that write does not trigger another parse.
     */
    private fun stringInputToInt(editableInput: String): Int = try {
        editableInput.toInt()
    } catch (parseFailure: Exception) {
        Log.e("Unable to parse user input. Reason: ${parseFailure.message}")
        quantityValue.setText("0")
        quantityValue.setSelection(quantityValue.text?.length ?: 0)
        0
    }

    /**
     * The divider takes the theme's errorColor attribute; hideError restores dividerColor.
     */
    private fun showError(cause: InputError) {
        quantityError.visibility = View.VISIBLE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
        when (cause) {
            InputError.MORE_THAN_ON_STOCKS ->
                quantityError.text =
                    context.getString(R.string.write_off_product_quantity_more_than_stock)
            InputError.MORE_THAN_POSSIBLE ->
                quantityError.text =
                    context.getString(R.string.field_quantity_input_error_quantity_possible)
        }
    }

    private fun hideError() {
        quantityError.visibility = View.GONE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.dividerColor))
        quantityError.text = ""
    }

    /**
     * MORE_THAN_ON_STOCKS comes from the stock comparison and MORE_THAN_POSSIBLE from the 10000
     * limit.
     */
    enum class InputError {
        MORE_THAN_ON_STOCKS,
        MORE_THAN_POSSIBLE
    }
}
