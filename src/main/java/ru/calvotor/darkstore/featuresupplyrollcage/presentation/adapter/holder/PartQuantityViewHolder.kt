/*
 * A list row that shows one product quantity with a label, either as read-only text or as a
 * numeric input field. Each bind method picks the mode. The editable modes attach one shared text
 * watcher, which cleans and parses the typed text into an Int. That value goes to
 * onQuantityChangedCallback, which the bind methods set to re-run checkInputErrors before calling
 * the caller's callback. Errors appear in the error text and turn the divider to the error color.
 * Text set by the code is written with the watcher detached, so binding a row does not report a
 * change back to the caller.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.parsingKilogramSymbols
import ru.calvotor.darkstore.coreui.utils.extentions.purgeLeadingZeros
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldProductQuantityBinding

/**
 * The constructor is private, so instances come only from from(), which inflates the row layout.
 */
class PartQuantityViewHolder private constructor(
    private val binding: FieldProductQuantityBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): PartQuantityViewHolder {
            // attachToRoot is false, so the inflated root is returned unattached and the adapter
            // decides when it joins the parent.
            val binding = FieldProductQuantityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PartQuantityViewHolder(binding)
        }
    }

    /**
     * INPUT_NO_ERROR hides the message and restores the normal divider color; every other value
     * shows its own message and the error divider color.
     */
    enum class InputErrorType {
        INPUT_ERROR_MORE_POSSIBLE,
        INPUT_NO_ERROR,
        INPUT_MORE_THAN_ACCEPTED,
        INPUT_MORE_THAN_ON_STOCKS
    }

    /**
     * A null limit skips its check in checkInputErrors. shouldCheckStocks has an effect only when
     * stocksQuantityValue is also non-null.
     */
    data class ProductQuantityPayload(
        var inputQuantity: Int,
        var maxAllowedPieceQuantity: Int? = null,
        val acceptedQuantity: Int? = null,
        val isEditable: Boolean = true,
        val stocksQuantityValue: Int? = null,
        val shouldCheckStocks: Boolean = false,
        @StringRes val stocksLabelRes: Int? = null
    )

    /**
     * Each editable bind replaces this callback. bindContentPackage does not touch it, so a reused
     * holder keeps whatever the previous bind set.
     */
    private var onQuantityChangedCallback: ((quantityInput: Int) -> Unit)? = null
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    private val quantityContent: ViewGroup by lazy { binding.partQuantityContent }
    private val quantityLabel: HiveAppTextView by lazy { binding.quantityLabel }
    /**
     * setImeDone runs once, on the first access to the field.
     */
    private val quantityValue: HiveAppEditText by lazy {
        binding.partQuantityInput.apply {
            setImeDone()
        }
    }
    private val quantityText: HiveAppTextView by lazy { binding.partQuantityText }
    private val quantityError: HiveAppTextView by lazy { binding.inputError }
    private val quantityImage: AppCompatImageView by lazy { binding.partQuantityImage }
    private val stocksContent: LinearLayout by lazy { binding.secondQuantityContent }
    private val stocksQuantity: HiveAppTextView by lazy { binding.secondQuantityValue }
    private val stocksLabel: HiveAppTextView by lazy { binding.secondQuantityLabel }
    private val divider: View by lazy { binding.interactDivider }

    /**
     * Package mode is display only: the quantity shows as text with the image, and a tap anywhere
     * on the content goes to contentClickListener. No text watcher is involved.
     */
    fun bindContentPackage(
        @StringRes labelRes: Int,
        itemQuantity: ProductQuantityPayload,
        contentClickListener: (() -> Unit)?
    ) {
        quantityLabel.setText(labelRes)
        setQuantityPackageValue(itemQuantity.inputQuantity.toString())
        quantityImage.visibility = View.VISIBLE
        quantityContent.setOnClickListener {
            contentClickListener?.invoke()
        }
    }

    fun bindContentPiece(
        @StringRes labelRes: Int,
        productPayload: ProductQuantityPayload,
        quantityChangedCallback: (quantityInput: Int) -> Unit,
        isEdit: Boolean = true
    ) {
        quantityLabel.setText(labelRes)
        // The wrapper validates every parsed value before the caller sees it, so the error display
        // always matches the last reported quantity.
        onQuantityChangedCallback = {
            checkInputErrors(productPayload, it)
            quantityChangedCallback.invoke(it)
        }

        setQuantityPieceValue(productPayload.inputQuantity.toString(), isEdit)
        // Validating at bind time shows an error for an out-of-range stored value before the user
        // types anything.
        checkInputErrors(productPayload, productPayload.inputQuantity)
        quantityContent.setOnClickListener {
            quantityValue.requestFocus()
            showKeyboard(context, quantityValue)
            // Moves the caret to the end of the text, so typing appends digits to the current
            // value.
            quantityValue.setSelection(quantityValue.text?.length ?: 0)
        }

    }

    /**
     * When isLocked is true, the value shows as text next to a padlock icon. When it is false, the
     * value is an editable field validated against the payload's limits.
     */
    fun bindContentPieceDefects(
        @StringRes labelRes: Int,
        productPayload: ProductQuantityPayload,
        isLocked: Boolean,
        quantityChangedCallback: (quantityInput: Int) -> Unit = {}
    ) {
        quantityLabel.setText(labelRes)
        quantityValue.isVisible = !isLocked
        quantityText.isVisible = isLocked
        quantityImage.isVisible = isLocked
        when (isLocked) {
            true -> {
                // A reused holder could still show an error from an earlier editable bind. A
                // locked row has no input to validate, so the error is cleared.
                hideError()
                quantityText.apply {
                    text = productPayload.inputQuantity.toString()

                    quantityImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            quantityImage.context,
                            R.drawable.ic_padlock
                        )
                    )
                    quantityImage.setPadding(
                        quantityImage.paddingLeft,
                        quantityImage.paddingTop,
                        quantityImage.paddingRight,
                        quantityImage.context.resources.getDimension(R.dimen.padding_xxs).toInt()
                    )
                    quantityText.setPadding(
                        context.resources.getDimension(R.dimen.padding_xs).toInt(),
                        quantityText.paddingTop,
                        quantityText.paddingRight,
                        quantityText.paddingBottom
                    )

                }
            }

            false -> {
                quantityValue.apply {
                    requestFocus()
                    // The watcher is detached while the stored value is written. Otherwise setText
                    // would fire it and report the bound value as a user change.
                    removeTextChangedListener(quantityTextWatcher)
                    setText(productPayload.inputQuantity.toString())
                    checkInputErrors(productPayload, productPayload.inputQuantity)
                    addTextChangedListener(quantityTextWatcher)
                    setSelection(text?.length ?: 0)
                    setOnClickListener {
                        showKeyboard(context, quantityValue)
                    }
                    // The callback is set last. It runs only on later edits, because the initial
                    // check above is called directly.
                    onQuantityChangedCallback = {
                        checkInputErrors(productPayload, it)
                        quantityChangedCallback.invoke(it)
                    }
                }
            }
        }
    }

    /**
     * The isEditable flag chooses between an input field and plain text. In this mode the image is
     * always hidden.
     */
    fun bindAcceptedAndReturned(
        @StringRes labelRes: Int,
        productPayload: ProductQuantityPayload,
        quantityChangedCallback: (quantityInput: Int) -> Unit = {}
    ) {
        quantityLabel.setText(labelRes)
        quantityValue.isVisible = productPayload.isEditable
        quantityText.isVisible = !productPayload.isEditable
        quantityImage.isVisible = false
        when (productPayload.isEditable) {
            true -> {
                quantityValue.apply {
                    requestFocus()
                    removeTextChangedListener(quantityTextWatcher)
                    setText(productPayload.inputQuantity.toString())
                    checkInputErrors(productPayload, productPayload.inputQuantity)
                    addTextChangedListener(quantityTextWatcher)
                    setSelection(text?.length ?: 0)
                    setOnClickListener {
                        showKeyboard(context, quantityValue)
                    }
                    // Besides validating and reporting, each edit shows the stocks row only when
                    // stocksQuantityValue is non-null. The label and value are filled only if
                    // stocksLabelRes is also non-null. The stocks row is not updated at bind time,
                    // only after an edit.
                    onQuantityChangedCallback = {
                        checkInputErrors(productPayload, it)
                        quantityChangedCallback.invoke(it)
                        stocksContent.isVisible = productPayload.stocksQuantityValue != null
                        if (productPayload.stocksQuantityValue != null && productPayload.stocksLabelRes != null) {
                            bindStocksQuantity(
                                labelRes = productPayload.stocksLabelRes,
                                quantity = productPayload.stocksQuantityValue
                            )
                        }
                    }
                }
            }

            // In read-only mode a tap reports the unchanged inputQuantity. This lets the caller
            // react to a tap without any edit.
            false -> {
                quantityText.apply {
                    hideError()
                    text = productPayload.inputQuantity.toString()
                    setOnClickListener {
                        quantityChangedCallback.invoke(productPayload.inputQuantity)
                    }
                }
            }
        }
    }

    private fun bindStocksQuantity(
        @StringRes labelRes: Int,
        quantity: Int,
    ) {
        stocksLabel.text = context.resources.getString(labelRes)
        stocksQuantity.text = quantity.toString()
    }

    /**
     * This property is initialised when the holder is constructed, so it already exists before any
     * bind method uses it.
     */
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            // super receives the editable as rewritten by parseQuantityInput, not the raw text.
            super.afterTextChanged(parseQuantityInput(editable))
        }
    }

    /**
     * The text is passed through parsingKilogramSymbols and then purgeLeadingZeros, the whole
     * editable is replaced with the result, and that result is parsed and reported.
     */
    private fun parseQuantityInput(editable: Editable?): Editable? {
        // The watcher is detached while the text is rewritten so it does not fire again
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            try {
                val inputWithPurgedLeadingZeros = editable.toString().parsingKilogramSymbols().purgeLeadingZeros()
                editable?.replace(0, editable.length, inputWithPurgedLeadingZeros)
                onQuantityChangedCallback?.invoke(stringInputToInt(editable.toString()))
            } catch (e: NumberFormatException) {
                Log.d("Unable to parse user input. Reason: ${e.message}")
            }
        } finally {
            // The finally block re-attaches the watcher even if cleaning or parsing throws, so
            // later input is still watched.
            quantityValue.addTextChangedListener(quantityTextWatcher)
        }
        return editable
    }

    /**
     * Returns 0 on any parse failure. For example, empty text after all digits are deleted, or
     * "3000000000", which is beyond Int range, both log the error, write "0" into the field and
     * give 0.
     */
    private fun stringInputToInt(input: String): Int {
        return try {
            Integer.parseInt(input)
        } catch (e: Exception) {
            Log.e("Unable to parse user input. Reason: ${e.message}")
            // From inside parseQuantityInput the watcher is detached, so this write is silent.
            // From the Done or Back handlers the watcher may be attached. The write then runs the
            // watcher, which reports 0, and the handler reports the returned 0 a second time.
            quantityValue.setText("0")
            0
        }
    }

    private fun setQuantityPackageValue(value: String) {
        quantityValue.visibility = View.GONE
        quantityText.apply {
            visibility = View.VISIBLE
            text = value
        }
    }

    /**
     * When isEdit is false, the field is disabled, its text is cleared and the value shows as the
     * hint. The watcher stays detached, so nothing is reported from this row until it is bound
     * again with editing on.
     */
    private fun setQuantityPieceValue(value: String, isEdit: Boolean = false) {

        quantityValue.apply {
            isEnabled = isEdit
            inputType = InputType.TYPE_CLASS_NUMBER
            when (isEdit) {
                true -> {
                    removeTextChangedListener(quantityTextWatcher)
                    setText(value)
                    hint = null
                    addTextChangedListener(quantityTextWatcher)
                }
                false -> {
                    removeTextChangedListener(quantityTextWatcher)
                    setText(null)
                    hint = value
                }
            }
            // Done and Back both report the current text, parsed the same way as typed input, and
            // then hide the keyboard. Finishing the input either way gives the same result.
            setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
                override fun onBackKeyBoard(): Boolean {
                    onQuantityChangedCallback?.invoke(stringInputToInt(quantityValue.text.toString()))
                    CommonUtils.hideKeyboard(this@PartQuantityViewHolder.context, quantityValue)
                    return true
                }

                override fun onDoneKeyBoard(): Boolean {
                    onQuantityChangedCallback?.invoke(stringInputToInt(quantityValue.text.toString()))
                    CommonUtils.hideKeyboard(this@PartQuantityViewHolder.context, quantityValue)
                    return true
                }
            })
        }
    }

    /**
     * The checks run in this order. The first one that finds an error shows it and ends the
     * checks, so a later check never clears it: with max 5, accepted 10 and input 7, the row shows
     * the max error.
     */
    private fun checkInputErrors(
        productPayload: ProductQuantityPayload,
        inputQuantity: Int
    ) {
        // A check that passes calls showError(INPUT_NO_ERROR), which clears any earlier error
        // before the next check runs. The !! is needed because the property is a var, so Kotlin
        // cannot smart-cast it to non-null.
        if (productPayload.maxAllowedPieceQuantity != null) {
            when (inputQuantity > productPayload.maxAllowedPieceQuantity!!) {
                true -> return showError(
                    type = InputErrorType.INPUT_ERROR_MORE_POSSIBLE
                )
                false -> showError(
                    type = InputErrorType.INPUT_NO_ERROR
                )
            }
        }


        // Example: max is null, shouldCheckStocks is true, stocks is 3, accepted is 10 and input
        // is 4. This check fails and returns, so the stocks error is shown and the accepted check
        // never runs.
        if (productPayload.shouldCheckStocks && productPayload.stocksQuantityValue != null) {
            when (inputQuantity > productPayload.stocksQuantityValue) {
                true -> return showError(
                    type = InputErrorType.INPUT_MORE_THAN_ON_STOCKS
                )
                false -> showError(
                    type = InputErrorType.INPUT_NO_ERROR
                )
            }
        }

        // This is the last check, so it needs no return. Its result, error or cleared, is what
        // stays on screen.
        if (productPayload.acceptedQuantity != null) {
            when (inputQuantity > productPayload.acceptedQuantity) {
                true -> showError(
                    type = InputErrorType.INPUT_MORE_THAN_ACCEPTED
                )
                false -> showError(
                    type = InputErrorType.INPUT_NO_ERROR
                )
            }
        }
    }

    /**
     * Clears both the message and its text, and resets the divider to the theme's normal divider
     * color.
     */
    private fun hideError() {
        quantityError.apply {
            visibility = View.GONE
            text = ""
        }
        divider.setBackgroundColor(context.getColorByAttr(R.attr.dividerColor))
    }

    private fun showError(type: InputErrorType) {
        // Visibility is set first. For INPUT_NO_ERROR, hideError then also empties the text and
        // resets the divider.
        quantityError.isVisible = type != InputErrorType.INPUT_NO_ERROR
        when (type) {
            InputErrorType.INPUT_ERROR_MORE_POSSIBLE -> {
                quantityError.text = context.resources.getString(
                    R.string.field_quantity_input_error_quantity_possible
                )
                divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
            }

            InputErrorType.INPUT_MORE_THAN_ACCEPTED -> {
                quantityError.text = context.resources.getString(
                    R.string.field_quantity_input_error_quantity_accepted
                )
                divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
            }

            InputErrorType.INPUT_MORE_THAN_ON_STOCKS -> {
                quantityError.text = context.resources.getString(
                    R.string.roll_cage_accounting_more_than_stocks_error
                )
                divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
            }

            else -> {
                hideError()
            }
        }
    }


}
