/*
 * Binds one defect-product row: an editable or read-only quantity field with its label and unit,
 * an error line whose divider changes colour, and a list of defect reasons with a subtitle. The
 * owner configures the row through the setters and reacts to user input through the callback. User
 * edits pass through a text watcher that normalizes the text in place before reporting it. The
 * callback should be set before the user types, and the watcher is attached only when
 * `setQuantityValue` is called with `editable` true.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldProductDefectBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.parsingKilogramSymbols
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectReasonAdapter

open class DefectProductViewHolder(binding: FieldProductDefectBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    // Normalizes the entered quantity without re-triggering the watcher
    private fun parseQuantityInput(s: Editable?): Editable? {
        // The watcher is detached while the text is replaced, because `replace` fires
        // `afterTextChanged` again and would re-enter this method without end.
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        kotlin.runCatching {
            val input = s.toString().parsingKilogramSymbols()
            // The whole content is swapped for the normalized text. When `s` is null, the safe
            // call skips the replace.
            s?.replace(0, s.length,input)
            // The owner receives the normalized text. Nothing is reported while no callback has
            // been set.
            defectProductCallback?.onQuantityChanged(s.toString())
        }
        quantityValue.addTextChangedListener(quantityTextWatcher)
        return s
    }

    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // The same `Editable`, now normalized, is handed to the base adapter.
            super.afterTextChanged(parseQuantityInput(s))
        }
    }

    /**
     * Views resolve lazily on first access. The `init` block touches `quantityValue` and
     * `recyclerView`, and `context` through them, so those resolve at construction.
     */
    val context: Context by lazy {
        binding.root.context
    }

    val rootView: View by lazy {
        binding.root
    }

    val content: View by lazy {
        binding.fieldDefectContent
    }

    private val quantityLayout: ViewGroup by lazy {
        binding.defectQuantityLayout
    }

    private val quantityLabel: HiveAppTextView by lazy {
        binding.defectQuantityLabel
    }

    private val quantityValue: HiveAppEditText by lazy {
        binding.defectQuantityValue
    }

    private val quantityUnit: TextView by lazy {
        binding.defectQuantityUnit
    }

    private val inputErrorText: TextView by lazy {
        binding.inputError
    }

    private val divider: View by lazy {
        binding.interactDivider
    }

    private val recyclerView: RecyclerView by lazy {
        binding.recyclerView
    }

    private val defectReasonSubtitle: HiveAppTextView by lazy {
        binding.defectReason
    }

    /**
     * Stays null until `setDefectProductCallback` is called. Edits made before that are normalized
     * but not reported.
     */
    private var defectProductCallback: DefectProductChangeCallback? = null

    init {
        quantityValue.setImeDone()
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun getQuantityVisibility(): Boolean {
        // Both GONE and INVISIBLE count as hidden.
        return quantityLayout.visibility == View.VISIBLE
    }

    fun getReasonVisibility(): Boolean {
        return recyclerView.visibility == View.VISIBLE
    }

    fun hideError() {
        inputErrorText.visibility = View.GONE
        // Restores the neutral divider colour that `setError` replaced.
        divider.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    fun setDefectProductCallback(callback: DefectProductChangeCallback) {
        this.defectProductCallback = callback
    }

    fun setDefectReasonAdapter(adapter: SupplyGoodsDefectReasonAdapter) {
        recyclerView.adapter = adapter
        // Requests a redraw so the new reasons list appears.
        recyclerView.invalidate()
    }

    fun setError(msg: String) {
        inputErrorText.text = msg
        inputErrorText.visibility = View.VISIBLE
        // The divider takes the error colour as well, so `hideError` must be called to restore it.
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun setQuantityLabel(labelRes: Int) {
        quantityLabel.setText(labelRes)
    }

    /**
     * `inputType` left null keeps the field's current input type. Both branches detach the watcher
     * before `setText`, so a value set in code never reaches the callback. Only the editable
     * branch reattaches it. For example, `editable = false` disables the field, draws the value
     * and unit in `text2Color` and clears the unit's click listener.
     */
    fun setQuantityValue(unitRes: Int, textValue: String? = null, editable: Boolean = false, inputType: Int? = null) {
        quantityUnit.setText(unitRes)
        quantityUnit.setTextColor(context.getColorByAttr(if (editable) R.attr.text1Color else R.attr.text2Color))
        quantityValue.setTextColor(context.getColorByAttr(if (editable) R.attr.text1Color else R.attr.text2Color))
        quantityValue.setEnabled(editable)
        inputType?.let { quantityValue.setInputType(it) }
        if (editable) {
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(textValue)
            quantityValue.hint = null
            quantityValue.addTextChangedListener(quantityTextWatcher)
            // Tapping the unit opens the keyboard on the quantity field.
            quantityUnit.setOnClickListener {
                CommonUtils.showKeyboard(context, quantityValue)
                quantityValue.requestFocus()
            }
        } else {
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(textValue)
            quantityValue.hint = null
            quantityUnit.setOnClickListener(null)
        }
        // The back and done keys both hide the keyboard and return true. This callback is set on
        // every call, whether or not the field is editable.
        quantityValue.setEditTextCallBack(object: HiveAppEditText.OnEditTextCallback{
            override fun onBackKeyBoard(): Boolean {
                CommonUtils.hideKeyboard(context,quantityValue)
                return true
            }

            override fun onDoneKeyBoard(): Boolean {
                CommonUtils.hideKeyboard(context,quantityValue)
                return true
            }
        })
    }

    fun setQuantityVisibility(value: Boolean) {
        quantityLayout.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setReasonVisibility(value: Boolean) {
        recyclerView.visibility = if (value) View.VISIBLE else View.GONE
        // The subtitle and the list are toggled together, but `getReasonVisibility` checks only
        // the list.
        defectReasonSubtitle.visibility = if (value) View.VISIBLE else View.GONE
    }

    interface DefectProductChangeCallback {
        fun onQuantityChanged(text: String?)
    }

    enum class InputErrorType {
        /**
        Ошибка ввода брака. Введено количество, превышающее заказанное
         */
        INPUT_ERROR_MORE_ORDERED,

        /**
        Ошибка ввода брака. Введено количество товара "0"
         */
        INPUT_ERROR_ZERO_COUNT,

        /**
        Ошибка ввода брака. Введено количество, превосходящее количество в положении
         */
        INPUT_ERROR_QUANTITY_OVERLOAD,

        /**
        Ошибка ввода брака. Введен неккоректный вес
         */
        INPUT_ERROR_INVALID_WEIGHT
    }

    fun showError(type: InputErrorType?, decimal: BigDecimal? = null) {
        when (type) {
            // `MORE_ORDERED` and `QUANTITY_OVERLOAD` map to the same message. A null type, or
            // `INVALID_WEIGHT` without a `decimal`, changes nothing, so any error already shown
            // stays on screen.
            InputErrorType.INPUT_ERROR_ZERO_COUNT -> setError(context.resources.getString(R.string.supply_input_error_defect_zero))
            InputErrorType.INPUT_ERROR_MORE_ORDERED -> setError(context.resources.getString(R.string.supply_input_error_quantity_overflow))
            InputErrorType.INPUT_ERROR_QUANTITY_OVERLOAD -> setError(context.resources.getString(R.string.supply_input_error_quantity_overflow))
            InputErrorType.INPUT_ERROR_INVALID_WEIGHT -> {
                decimal?.let {
                    // The weight is formatted with `toStringWithComma` and inserted into the
                    // message.
                    setError(context.resources.getString(R.string.supply_input_error_invalid_weight, it.toStringWithComma()))
                }
            }
            else -> {}
        }
    }
}
