/*
 * A RecyclerView view holder for one defective-product row. It shows a quantity field with its
 * unit and label, an error line above a coloured divider, and a nested list of defect reasons. The
 * caller sets it up through setQuantityValue, setDefectReasonAdapter, the two visibility
 * properties and setDefectProductCallback. While the field is editable, each edit goes through a
 * text watcher that rewrites the text with parsingKilogramSymbols and passes the result to the
 * callback. showError turns an error type into a message shown through setError, and hideError
 * takes that state away again.
 */
package app.obvorio.featuresupply.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.toStringWithComma
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldProductDefectBinding
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectReasonAdapter
import app.obvorio.featuresupply.presentation.parsingKilogramSymbols
import java.math.BigDecimal

open class DefectProductViewHolder(binding: FieldProductDefectBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Each view is taken from the binding on first use, but init reads context and recyclerView,
     * so those two are resolved during construction.
     */
    val context: Context by lazy { binding.root.context }
    val rootView: View by lazy { binding.root }
    val content: View by lazy { binding.fieldDefectContent }
    private val quantityLayout: ViewGroup by lazy { binding.defectQuantityLayout }
    private val quantityLabel by lazy { binding.defectQuantityLabel }
    private val quantityValue by lazy { binding.defectQuantityValue }
    private val quantityUnit: TextView by lazy { binding.defectQuantityUnit }
    private val inputErrorText: TextView by lazy { binding.inputError }
    private val divider: View by lazy { binding.interactDivider }
    private val recyclerView by lazy { binding.recyclerView }
    private val defectReasonSubtitle by lazy { binding.defectReason }
    /**
     * This stays null until setDefectProductCallback runs, so edits made before then are rewritten
     * but not reported.
     */
    private var defectProductCallback: DefectProductChangeCallback? = null
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(parseQuantityInput(s))
        }
    }
    /**
     * The watcher is taken off while the text is replaced, because replace fires afterTextChanged
     * again and would re-enter this method without end.
     */
    private fun parseQuantityInput(s: Editable?): Editable? {
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            val text = parsingKilogramSymbols(s.toString())
            s?.replace(0, s.length, text)
            defectProductCallback?.onQuantityChanged(s.toString())
        } catch (e: Throwable) { }

        quantityValue.addTextChangedListener(quantityTextWatcher)
        return s
    }

    init {
        quantityValue.setImeDone()
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * false uses GONE, so the hidden quantity row takes no space, and the getter reads the view's
     * current state.
     */
    var quantityVisibility: Boolean
        set(value) {
            quantityLayout.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        get() = quantityLayout.visibility == View.VISIBLE
    /**
     * The list and its subtitle are shown and hidden together, but the getter checks only the
     * list.
     */
    var reasonVisibility: Boolean
        get() = recyclerView.visibility == View.VISIBLE
        set(value) {
            recyclerView.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            defectReasonSubtitle.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * Puts the divider back to the shadow colour that setError replaced.
     */
    fun hideError() {
        inputErrorText.visibility = View.GONE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    fun setDefectProductCallback(callback: DefectProductChangeCallback) {
        this.defectProductCallback = callback
    }

    fun setDefectReasonAdapter(adapter: SupplyGoodsDefectReasonAdapter) {
        recyclerView.adapter = adapter
        recyclerView.invalidate()
    }

    fun setError(msg: String) {
        inputErrorText.apply {
            setText(msg)
            visibility = View.VISIBLE
        }

        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun setQuantityLabel(@StringRes unitRes: Int) {
        quantityLabel.setText(unitRes)
    }

    /**
     * Text colour is text1 when editable and text2 otherwise, and a null inputType leaves the
     * current input type as it is.
     */
    fun setQuantityValue(
        @StringRes unitRes: Int,
        textValue: String? = null,
        editable: Boolean = false,
        inputType: Int? = null
    ) {
        val holderContext = this@DefectProductViewHolder.context
        quantityUnit.apply {
            setText(unitRes)
            setTextColor(
                holderContext.getColorByAttr(if (editable) R.attr.text1Color else R.attr.text2Color)
            )
        }


        quantityValue.apply {
            setTextColor(
                holderContext.getColorByAttr(if (editable) R.attr.text1Color else R.attr.text2Color)
            )
            isEnabled = editable
            inputType?.let { setInputType(it) }
            if (editable) {
                // The watcher is removed before setText, so text set from code never reaches the
                // callback. It is added back only in the editable branch.
                removeTextChangedListener(quantityTextWatcher)
                setText(textValue)
                hint = null
                addTextChangedListener(quantityTextWatcher)
                // Tapping the unit label shows the keyboard and moves focus into the quantity
                // field.
                quantityUnit.setOnClickListener {
                    CommonUtils.showKeyboard(holderContext, quantityValue)
                    requestFocus()
                }
            } else {
                // In read-only mode the watcher stays removed and the unit label no longer
                // responds to taps.
                removeTextChangedListener(quantityTextWatcher)
                setText(textValue)
                hint = null
                quantityUnit.setOnClickListener(null)
            }

            // The Back and Done keys both just hide the keyboard and return true.
            setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
                override fun onBackKeyBoard(): Boolean {
                    CommonUtils.hideKeyboard(holderContext, quantityValue)
                    return true
                }

                override fun onDoneKeyBoard(): Boolean {
                    CommonUtils.hideKeyboard(holderContext, quantityValue)
                    return true
                }

            })
        }
    }

    /**
     * MORE_ORDERED and QUANTITY_OVERLOAD share the overflow message. INVALID_WEIGHT shows its
     * message only when contextValue is given, formatted with toStringWithComma. A null or
     * unhandled type changes nothing, so any error already shown stays on screen.
     */
    fun showError(errorType: InputErrorType?, contextValue: BigDecimal? = null) {
        when (errorType) {
            InputErrorType.INPUT_ERROR_MORE_ORDERED -> {
                setError(this.context.resources.getString(R.string.supply_input_error_quantity_overflow))
            }

            InputErrorType.INPUT_ERROR_ZERO_COUNT -> {
                setError(this.context.resources.getString(R.string.supply_input_error_defect_zero))
            }

            InputErrorType.INPUT_ERROR_QUANTITY_OVERLOAD -> {
                setError(this.context.resources.getString(R.string.supply_input_error_quantity_overflow))
            }

            InputErrorType.INPUT_ERROR_INVALID_WEIGHT -> {
                if (contextValue != null) {
                    setError(
                        this.context.resources.getString(
                            R.string.supply_input_error_invalid_weight,
                            contextValue.toStringWithComma()
                        )
                    )
                }
            }

            else -> {

            }
        }
    }


    /**
     * Receives the rewritten quantity text after each user edit.
     */
    interface DefectProductChangeCallback {
        fun onQuantityChanged(quantity: String?)
    }

    /**
     * Kinds of quantity error that showError can show.
     */
    enum class InputErrorType {
        INPUT_ERROR_MORE_ORDERED, INPUT_ERROR_ZERO_COUNT, INPUT_ERROR_QUANTITY_OVERLOAD, INPUT_ERROR_INVALID_WEIGHT
    }

}
