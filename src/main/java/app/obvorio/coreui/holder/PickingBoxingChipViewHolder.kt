/*
 * Turns digits typed into an input field into a row of removable chips and reports the resulting
 * label set to a LabelsHolderCallback. A text watcher commits a value when a separator is typed,
 * and the done key, the back key or focus loss commit whatever is left. Each add or remove
 * rebuilds lastValue from the chips in child order before the callback is notified. lastValue is
 * also used to reject duplicates. A key listener handles backspace in two steps, and setValue
 * fills the group from outside without adding duplicate chips.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldPickingChipInputBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.RobotoTypeFace
import app.obvorio.coreui.widget.TextWatcherAdapter
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class PickingBoxingChipViewHolder(
        private val binding: FieldPickingChipInputBinding
) : AbstractAdapter.ViewHolder(binding.root), HiveAppEditText.OnEditTextCallback {

    /**
     * Receives every label-set change, live input text and duplicate warnings, and is asked
     * whether a label already exists elsewhere; while null, chips still change but nothing is
     * reported.
     */
    var fieldCallback: LabelsHolderCallback? = null
    val context by lazy { binding.root.context }
    private val editText by lazy { binding.editFieldText }
    private val chipGroup by lazy { binding.chipGroup }
    /**
     * Stays null until the first add, a non-empty lastLabels or a rebuild that finds a chip;
     * updateLastValue notifies the callback only when it is non-null.
     */
    private var lastValue: LinkedHashSet<String>? = null
    /**
     * Set by the first backspace on an empty field; it makes clearPreviousBoxSelectionWhenNeed
     * restore chip colours on the next add attempt.
     */
    private var isPreDeleteLastBox = false

    /**
     * Selects both the bag colour attributes and the bag text appearance; the colour getters read
     * it on every access, while each chip's text appearance is fixed when the chip is created.
     */
    var chipAsPickingBag = false

    private val labelsTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.isNotEmpty()) {
                val text = s.toString()
                // The raw text is forwarded only when it parses as an Int, so "-" or "12," reports
                // null, while "12" or "+3" is passed on.
                fieldCallback?.onInputFieldChanged(if (text.toIntOrNull() != null) text else null)
                // A trailing separator commits the typed value as a chip
                if (text.isNotEmpty() && (text.endsWith(",") || text.endsWith(".") || text.endsWith(" "))) {
                    // Drops only the final separator, so typing "12," commits "12". Clearing s
                    // fires this watcher again with empty text, which the emptiness check ignores.
                    val labelText = text.substring(0, text.length - 1)
                    addChipView(labelText)
                    s.clear()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        binding.editFieldText.inputType = InputType.TYPE_CLASS_NUMBER
        // The allowed characters include the three separators plus '-' and '+', so signed values
        // such as "-4" can reach toIntOrNull and become chips.
        editText.keyListener = DigitsKeyListener.getInstance("1234567890., -+")

        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideKeyboard()
        }
        editText.setEditTextCallBack(this)
        chipGroup.setOnClickListener {
            editText.requestFocus()
            editText.setSelection(0)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.editFieldText, InputMethodManager.SHOW_IMPLICIT)
            editText.setEditTextCallBack(this)
        }
        // Backspace on an empty field first highlights the last chip, a second press removes it
        binding.editFieldText.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent != null) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.editFieldText.length() == 0) {
                            // childCount must exceed 1 because the input field is always the last
                            // child; the last chip therefore sits at childCount - 2.
                            if (chipGroup.childCount > 1) {
                                val lastChild = chipGroup.getChildAt(chipGroup.childCount - 2) as Chip
                                if (lastChild.chipBackgroundColor == chipBackgroundColor) {
                                    isPreDeleteLastBox = true
                                    lastChild.chipBackgroundColor = chipSelectedBackgroundColor
                                } else {
                                    removeChipView(lastChild)
                                }
                            }
                        }
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the edit text still handles
            // backspace itself.
            false
        }
        editText.addTextChangedListener(labelsTextWatcher)
    }

    private fun addChipView(label: String?) {
        // Empty, null and non-integer input such as "1.5" add nothing, but any pending backspace
        // highlight is still cleared.
        if (label == null || label.toIntOrNull() == null || label.isEmpty()) {
            clearPreviousBoxSelectionWhenNeed()

            return
        }
        val chip = createChip(label)
        if (lastValue == null) lastValue = LinkedHashSet()
        // A label is a duplicate if it is already in lastValue or if the callback reports it. In
        // either case no chip is added and onDoubleLabelInput is called.
        if (lastValue?.contains(label) == true || fieldCallback?.containsLabel(label) == true) {
            fieldCallback?.onDoubleLabelInput()
            clearPreviousBoxSelectionWhenNeed()
        } else {
            // The input field is the last child of the group, so chips go right before it
            chipGroup.addView(chip, chipGroup.childCount - 1)
            updateLastValue()
            clearPreviousBoxSelectionWhenNeed()
        }
    }

    private fun clearPreviousBoxSelectionWhenNeed() {
        if (!isPreDeleteLastBox) return
        isPreDeleteLastBox = false
        // The highlighted chip's position depends on whether a chip was just added, so every
        // chip is reset to the normal colour; the input field is skipped.
        for (i in 0 until chipGroup.childCount) {
            (chipGroup.getChildAt(i) as? Chip)?.chipBackgroundColor = chipBackgroundColor
        }
    }

    /**
     * Builds a chip styled from dimension resources and the current chipAsPickingBag choice.
     * Tapping either the chip body or its close icon removes it.
     */
    private fun createChip(label: String): Chip {
        val chip = Chip(context)
        chip.text = label
        chip.chipMinHeight = context.resources.getDimension(R.dimen.chip_min_height)
        chip.chipCornerRadius = context.resources.getDimension(R.dimen.chip_corner_radius)
        chip.chipBackgroundColor = chipBackgroundColor
        chip.textStartPadding = context.resources.getDimension(R.dimen.chip_padding_horizontal)
        chip.textEndPadding = context.resources.getDimension(R.dimen.chip_text_end_padding)
        chip.setTextAppearanceResource(if (chipAsPickingBag) R.style.ChipTextApperance_Hub_Bag else R.style.ChipTextApperance)
        chip.typeface = RobotoTypeFace.createBold(context)
        chip.isCloseIconEnabled = true
        chip.closeIconEndPadding = context.resources.getDimension(R.dimen.chip_padding_horizontal)
        chip.closeIconSize = context.resources.getDimension(R.dimen.chip_close_icon_size)
        chip.setCloseIconResource(R.drawable.ic_close_24dp)
        chip.closeIconTint = ContextCompat.getColorStateList(context, R.color.selector_chip_close)
        chip.setOnCloseIconClickListener {
            removeChipView(chip)
        }
        chip.setOnClickListener { removeChipView(chip) }
        return chip
    }

    private val chipBackgroundColor: ColorStateList
        get() {
            return if (chipAsPickingBag) {
                getColorStateListByAttr(context, R.attr.chipBagBackground)
            } else {
                getColorStateListByAttr(context, R.attr.chipBackground)
            }
        }
    private val chipSelectedBackgroundColor: ColorStateList
        get() {
            return if (chipAsPickingBag) {
                getColorStateListByAttr(context, R.attr.chipSelectedBagBackground)
            } else {
                getColorStateListByAttr(context, R.attr.chipSelectedBackground)
            }
        }

    /**
     * Commits any pending text as a chip, subject to the checks in addChipView, and then empties
     * the field.
     */
    private fun handleEditTextValue() {
        addChipView(editText.text.toString())
        editText.text?.clear()
    }

    private fun removeChipView(chip: Chip) {
        chipGroup.removeView(chip)
        updateLastValue(true)
    }

    /**
     * Rebuilds lastValue from chip texts in child order, skipping the input field. If lastValue is
     * null and no chip exists, it stays null and the callback is not called. fromDelete is true
     * only when called from removeChipView.
     */
    private fun updateLastValue(fromDelete: Boolean = false) {
        lastValue?.clear()
        val size = chipGroup.childCount
        if (size > 0) {
            for (i in 0 until size) {
                val chip = chipGroup.getChildAt(i)
                if (chip is Chip) {
                    (lastValue ?: LinkedHashSet()).apply {
                        lastValue = this
                    }.add(chip.text.toString())
                }
            }
        }
        fieldCallback?.let { callback ->
            lastValue?.let {
                callback.onLabelsFieldChanged(it, fromDelete)
            }
        }
        // The hint colour switches attributes: text2Color for the labels hint when there are no
        // labels, calvotorTransparentColor for the other hint string once chips exist.
        if (lastValue.isNullOrEmpty()) {
            editText.setHint(R.string.picking_labels_hint)
            editText.setHintTextColor(getColorByAttr(editText.context, R.attr.text2Color))
        } else {
            editText.setHint(R.string.picking_labels_hint_empty)
            editText.setHintTextColor(getColorByAttr(editText.context, R.attr.calvotorTransparentColor))
        }
    }

    var editable: Boolean
        get() = editText.isEnabled
        set(value) {
            editText.isEnabled = value
        }

    /**
     * Always commits pending text before closing the keyboard, so losing focus or pressing back or
     * done turns a trailing valid number into a chip.
     */
    fun hideKeyboard() {
        handleEditTextValue()
        hideKeyboard(context, editText)
    }

    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        // Returning true tells the edit text the back key was handled here.
        return true
    }

    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * Copying labels into a fresh set keeps their order and drops repeated entries. A label
     * already shown as a chip is skipped, so calling this twice with the same labels adds no
     * chips.
     */
    fun setValue(labels: LinkedHashSet<String>, lastLabels: LinkedHashSet<String>?) {
        editText.setEditTextCallBack(this)
        // Non-empty lastLabels are copied into lastValue; labels that already have a chip get no
        // new one, and the final updateLastValue resets lastValue to the chips in the group.
        if (lastLabels.isNullOrEmpty()) updateLastValue()
        else this.lastValue = LinkedHashSet(lastLabels)
        loop@ for (chipText in LinkedHashSet<String>().apply {
            addAll(labels)
        }) {
            if ((0 until chipGroup.childCount).any { (chipGroup.getChildAt(it) as? Chip)?.text?.toString() == chipText }) continue@loop
            else {
                val chip = createChip(chipText)
                chipGroup.addView(chip, chipGroup.childCount - 1)
            }
        }
        updateLastValue()
    }

    interface LabelsHolderCallback {
        fun onInputFieldChanged(fieldValue: String?)
        fun onDoubleLabelInput()
        /**
         * This holder always relies on the default position of 0.
         */
        fun onLabelsFieldChanged(fieldValue: LinkedHashSet<String>, fromDelete: Boolean, position: Int = 0)
        /**
         * Allows labels held outside this holder to count as duplicates in addChipView.
         */
        fun containsLabel(label: String): Boolean
    }
}
