/*
 * Binds one list row made of a radio option with a text label and an optional text input beneath
 * it, exposing its views so an adapter can drive checked state, label text and colour, input
 * visibility and error display. Every edit in the input, whether typed or set through setValue, is
 * reported to fieldCallback. The same click listener is wired to both the row content and the
 * radio button, so either tap reaches one handler.
 */
package ru.calvotor.darkstore.featureassignment.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.utils.extentions.showKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_assignment.databinding.FieldAssignmentRadioEditBinding

open class AssignmentRadioEditViewHolder(private val binding: FieldAssignmentRadioEditBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val radioContent: View by lazy { binding.radioContent.root }
    val inputContent: View by lazy { binding.editFieldLayout.root }
    val editText: HiveAppEditText by lazy { binding.editFieldLayout.timeEditText }
    val errorText: HiveAppTextView by lazy { binding.editFieldLayout.errorText }
    val radioBtn: RadioButton by lazy { binding.radioContent.radioBtn }
    val text: TextView by lazy { binding.radioContent.fieldContentText }

    /**
     * Set by the owner after creation; while it is null, text changes reach nobody.
     */
    var fieldCallback: AssignmentRadioEditViewHolderCallback? = null

    /**
     * Receives the full current text of the input after each change.
     */
    interface AssignmentRadioEditViewHolderCallback {
        fun onInputFieldChanged(value: String?)
    }

    // Must be initialized before the init block registers it on the edit text
    private val inputTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fieldCallback?.onInputFieldChanged(editable.toString())
        }
    }

    init {
        editText.addTextChangedListener(inputTextWatcher)
        editText.isFocusableInTouchMode = true
        editText.isFocusable = true
    }

    /**
     * The listener goes on both views because a tap on the radio button itself does not reach the
     * parent row's listener.
     */
    fun setClickListener(listener: View.OnClickListener) {
        radioContent.setOnClickListener(listener)
        radioBtn.setOnClickListener(listener)
    }

    fun getTextString(): String? {
        return text.text?.toString()
    }

    fun setTextString(value: String?) {
        text.text = value
    }

    /**
     * Resolves the string resource and delegates, so both overloads apply the same colour
     * handling.
     */
    fun setTextValue(@StringRes res: Int, colorAttr: Int = R.attr.text1Color) {
        val string = context.getString(res)
        setTextValue(string, colorAttr)
    }

    fun setTextValue(value: String?, colorAttr: Int = R.attr.text1Color) {
        setTextString(value)
        // The colour is read from the theme attribute at call time, so it follows the current
        // theme of this context.
        this.text.setTextColor(context.getColorByAttr(colorAttr))
    }

    fun showKeyboard() {
        context.showKeyboard(editText)
    }


    fun hideKeyboard() {
        context.hideKeyboard(editText)
    }

    /**
     * setText notifies the registered watcher, so fieldCallback also receives values set here, not
     * only typed ones.
     */
    fun setValue(value: String?) {
        editText.setText(value)
    }

    fun setInputContentVisible(visible: Boolean) {
        inputContent.isVisible = visible
    }

    /**
     * Reads the live view visibility rather than a stored flag, so it reflects any change made
     * directly on inputContent.
     */
    val isInputContentVisible get() = inputContent.isVisible

    fun setChecked(isChecked: Boolean) {
        radioBtn.isChecked = isChecked
    }

    fun isChecked(): Boolean {
        return radioBtn.isChecked
    }

    /**
     * Both true and false also call showKeyboard on the edit text.
     */
    fun setInputErrorVisible(visible: Boolean) {
        errorText.isVisible = visible
        showKeyboard()
    }

    fun isInputErrorVisible(): Boolean {
        return errorText.isVisible
    }
}
