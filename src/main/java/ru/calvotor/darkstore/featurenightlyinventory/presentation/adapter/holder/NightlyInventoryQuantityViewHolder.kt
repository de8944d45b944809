/*
 * A list view holder for entering a piece quantity with live validation. Each edit goes through
 * the text watcher, which normalizes the text, converts it to an Int and calls the callback
 * installed by bindContentPiece. That callback recolors the unit, updates the error line and
 * divider, and forwards the value. The watcher detaches itself while it rewrites the text, so its
 * own edits do not re-enter it. Until bindContentPiece runs, typing only normalizes the text.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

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
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryAcceptPieceQuantityBinding

class NightlyInventoryQuantityViewHolder(
    binding: NightlyInventoryAcceptPieceQuantityBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ConstraintLayout by lazy { binding.root }
    val context: Context by lazy { rootView.context }
    private val quantityLabel: HiveAppTextView by lazy { binding.quantityLabel }
    /**
     * setImeDone runs on first access to this field, and bindContentPiece calls it again on every
     * bind.
     */
    private val quantityValue: HiveAppEditText by lazy { binding.partQuantityInput.apply { setImeDone() } }
    private val quantityUnit: HiveAppTextView by lazy { binding.partQuantityUnit }
    private val quantityError: HiveAppTextView by lazy { binding.inputError }
    private val divider: View by lazy { binding.interactDivider }
    /**
     * Starts as a no-op, so edits made before the first bind are normalized but not validated or
     * reported.
     */
    private var onQuantityChangedCallback: ((Int?) -> Unit)? = {}
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // The base class receives the Editable after it has been normalized in place.
            super.afterTextChanged(parseQuantityInput(s))
        }
    }

    private fun checkInputErrors(
        currentQuantity: Int?,
        maxAllowedQuantity: Int,
        isFirstIteration: Boolean,
    ) {
        // Branch order matters. Empty input wins, then the upper limit, then zero on the first
        // iteration only. With max 5, input 7 gives INPUT_ERROR_MORE_POSSIBLE. Input 0 gives
        // ZERO_INPUT only when isFirstIteration is true and no error otherwise.
        when {
            currentQuantity == null -> showError(InputErrorType.EMPTY_INPUT)
            currentQuantity > maxAllowedQuantity -> showError(InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
            isFirstIteration && currentQuantity == 0 -> showError(InputErrorType.ZERO_INPUT)
            else -> showError(InputErrorType.INPUT_NO_ERROR)
        }
    }

    private fun hideError() {
        quantityError.visibility = View.GONE
        quantityError.text = null
        divider.setBackgroundColor(context.getColorByAttr(R.attr.dividerColor))
    }


    /**
     * Detaches the watcher before s.replace and reattaches it at the end. Without this, rewriting
     * the text would call afterTextChanged again and recurse.
     */
    private fun parseQuantityInput(s: Editable?): Editable? {
        quantityValue.removeTextChangedListener(quantityTextWatcher)

        try {
            // Null or empty input is passed through unchanged.
            val userInput: CharSequence? = if (!s.isNullOrEmpty()) {
                s.toString().parsingKilogramSymbols().purgeLeadingZeros()
            } else {
                s
            }

            // Overwrites the whole content in place, so the field shows the normalized text.
            s?.replace(0, s.length, userInput)
            // Empty text fails toInt, so the callback gets null and shows EMPTY_INPUT.
            onQuantityChangedCallback?.invoke(stringInputToInt(s.toString()))
            // The rewrite can move the caret, so it is put back at the end of the text.
            quantityValue.setSelection(quantityValue.text?.length ?: 0)
        } catch (ex: NumberFormatException) {
            Log.e("Unable to parse user input. Reason: ${ex.message}")
        } catch (ex: Throwable) {
            // Other failures are ignored so the watcher is always reattached below
        }
        // Runs after either catch block as well, so a failure while parsing does not leave the
        // field without its watcher.
        quantityValue.addTextChangedListener(quantityTextWatcher)

        return s
    }

    private fun showError(type: InputErrorType?) {
        when (type) {
            InputErrorType.INPUT_ERROR_MORE_POSSIBLE -> {
                quantityError.visibility = View.VISIBLE
                quantityError.text =
                    context.resources.getString(R.string.nightly_inventory_max_allowed_quantity_exceeded)
                divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
            }
            InputErrorType.EMPTY_INPUT -> {
                quantityError.visibility = View.VISIBLE
                quantityError.text =
                    context.resources.getString(R.string.nightly_inventory_input_quantity_error)
                divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
            }
            InputErrorType.ZERO_INPUT -> {
                quantityError.visibility = View.VISIBLE
                quantityError.text =
                    context.resources.getString(R.string.nightly_inventory_less_than_zero)
                divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
            }
            else -> {
                hideError()
            }
        }
    }

    /**
     * Returns null on any parse failure and clears the field. For example, "99999999999" overflows
     * Int, so the field is emptied. The clear happens while the watcher is detached, so it does
     * not re-enter the watcher.
     */
    private fun stringInputToInt(value: String): Int? {
        return try {
            value.toInt()
        } catch (ex: Exception) {
            Log.e("Unable to parse user input. Reason: $ex")
            quantityValue.text?.clear()
            null
        }
    }

    /**
     * Uses text3Color only for an empty value; any number, including 0, uses text1Color.
     */
    private fun switchColor(quantity: Int?) {
        if (quantity == null) {
            quantityUnit.setTextColor(context.getColorByAttr(R.attr.text3Color))
        } else {
            quantityUnit.setTextColor(context.getColorByAttr(R.attr.text1Color))
        }
    }

    fun bindContentPiece(
        label: String,
        quantity: Int?,
        maxAllowedQuantity: Int,
        isFirstIteration: Boolean,
        callback: (Int?) -> Unit,
        actionDoneCallback: () -> Unit,
    ) {
        quantityLabel.text = label
        // Captures this bind's limit and iteration flag, so a rebound holder validates against the
        // new row's values.
        onQuantityChangedCallback = {
            switchColor(it)
            checkInputErrors(
                currentQuantity = it,
                maxAllowedQuantity = maxAllowedQuantity,
                isFirstIteration = isFirstIteration
            )
            callback(it)
        }

        switchColor(quantity)
        // On bind, a null quantity hides the error instead of showing EMPTY_INPUT. The empty-input
        // message appears only after the user edits the field.
        quantity?.let {
            checkInputErrors(
                currentQuantity = it,
                maxAllowedQuantity = maxAllowedQuantity,
                isFirstIteration = isFirstIteration
            )
        } ?: hideError()

        quantityValue.apply {
            requestFocus()
            onEnterPressHandler = actionDoneCallback
            setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
                override fun onDoneKeyBoard(): Boolean {
                    CommonUtils.hideKeyboard(this@apply.context, this@apply)
                    actionDoneCallback()
                    return true
                }
            })
            setImeDone()

            quantity?.let { setText(it.toString()) }
            // Removing before adding keeps a single watcher registered across rebinds. Clearing in
            // between means binding an empty row does not invoke the callback.
            removeTextChangedListener(quantityTextWatcher)
            if (quantity == null) text?.clear()
            addTextChangedListener(quantityTextWatcher)
            setSelection(text?.length ?: 0)

            // Tapping the field refocuses it and shows the keyboard again after it was hidden by
            // the done action.
            setOnClickListener {
                requestFocus()
                context.showKeyboard(this)
            }
        }
    }

    /**
     * Selects which message showError displays. INPUT_NO_ERROR and null both fall through to
     * hideError.
     */
    enum class InputErrorType {
        INPUT_ERROR_MORE_POSSIBLE,
        EMPTY_INPUT,
        ZERO_INPUT,
        INPUT_NO_ERROR
    }

    companion object {
        /**
         * Inflates with attachToRoot false, leaving the adapter to attach the row to its parent.
         */
        fun from(parent: ViewGroup) = NightlyInventoryQuantityViewHolder(
            binding = NightlyInventoryAcceptPieceQuantityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
