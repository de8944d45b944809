/*
 * Drives a weight entry field in the product list. The init block makes a tap on the row focus the
 * field and open the keyboard, and makes the back and done keys close it. Each text change passes
 * through parseWeightInput, which rewrites the field with parsingKilogramSymbols and forwards the
 * result to the listener from setWeightListener, so that listener must be set before typing to see
 * changes. showError and hideError toggle the message below the field and recolor the divider to
 * match.
 */
package ru.calvotor.darkstore.featureproducts.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.parsingKilogramSymbols
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_products.databinding.FieldProductWeightInputBinding

class ProductWeightInputViewHolder(
    binding: FieldProductWeightInputBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * The binding is a constructor parameter, not a property, so these lazy views keep their own
     * references to it.
     */
    private val context: Context by lazy { binding.root.context }
    private val weightValueText: HiveAppEditText by lazy { binding.weightValue }
    private val inputErrorText: TextView by lazy { binding.inputError }
    private val divider: View by lazy { binding.interactDivider }

    private var weightListener: ((String) -> Unit)? = null

    /**
     * afterTextChanged hands the Editable returned by the parser to the base adapter's
     * afterTextChanged.
     */
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(parseWeightInput(s))
        }
    }

    enum class InputErrorType {
        INPUT_ERROR_ZERO_WEIGHT, INPUT_ERROR_INVALID_WEIGHT
    }

    init {
        binding.root.setOnClickListener {
            CommonUtils.showKeyboard(context, weightValueText)
            weightValueText.requestFocus()
        }

        weightValueText.setTextColor(context.getColorByAttr(R.attr.text1Color))

        // Removing before adding keeps the watcher registered at most once on this field.
        weightValueText.removeTextChangedListener(quantityTextWatcher)
        weightValueText.addTextChangedListener(quantityTextWatcher)

        weightValueText.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onBackKeyBoard(): Boolean {
                CommonUtils.hideKeyboard(context, weightValueText)
                return true
            }

            override fun onDoneKeyBoard(): Boolean {
                CommonUtils.hideKeyboard(context, weightValueText)
                return true
            }
        })
    }

    companion object {
        fun from(parent: ViewGroup): ProductWeightInputViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FieldProductWeightInputBinding.inflate(inflater, parent, false)
            return ProductWeightInputViewHolder(binding)
        }
    }

    private fun parseWeightInput(value: Editable?): Editable? {
        // The watcher is detached while the text is replaced, since replace on the Editable would
        // otherwise call afterTextChanged again and reenter this method.
        weightValueText.removeTextChangedListener(quantityTextWatcher)
        // runCatching swallows any failure from parsing or from the listener, so the watcher is
        // still reattached. On failure the field keeps whatever text it had reached, and the
        // listener may not be called.
        runCatching {
            value.toString().parsingKilogramSymbols().let {
                value?.replace(0, value.length, it)
            }
            weightListener?.invoke(value.toString())
        }
        weightValueText.addTextChangedListener(quantityTextWatcher)
        return value
    }

    fun setWeightListener(listener: (String) -> Unit) {
        this.weightListener = listener
    }


    /**
     * A null type leaves the current error state as it is, and INVALID_WEIGHT without
     * maxWeightValue shows nothing; call hideError to clear.
     */
    fun showError(inputError: InputErrorType?, maxWeightValue: BigDecimal? = null) {
        when (inputError) {
            InputErrorType.INPUT_ERROR_ZERO_WEIGHT -> {
                val error = context.resources
                    .getString(ru.calvotor.darkstore.feature_products.R.string.product_weight_input_error_zero)
                setError(error)
            }
            InputErrorType.INPUT_ERROR_INVALID_WEIGHT -> {
                maxWeightValue?.let {
                    setError(
                        context.resources.getString(
                            ru.calvotor.darkstore.feature_products.R.string.product_weight_input_error_max_weight,
                            it.toStringWithComma()
                        )
                    )
                }
            }
            null -> {}
        }
    }

    fun hideError() {
        inputErrorText.visibility = View.GONE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    private fun setError(errorText: String) {
        inputErrorText.text = errorText
        inputErrorText.visibility = View.VISIBLE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

}
