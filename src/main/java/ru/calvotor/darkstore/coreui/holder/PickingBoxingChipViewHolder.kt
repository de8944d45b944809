/*
 * Turns numbers typed into the input into removable chips inside a chip group, and keeps
 * lastValue, an ordered set of the chip texts, in step with the chips shown. Text reaches
 * addChipView in two ways: from the text watcher when a comma, period or space is typed, or from
 * handleEditTextValue when the keyboard is hidden. Every add or remove ends in updateLastValue,
 * which rebuilds the set from the chips and reports it through fieldCallback. Chips are always
 * inserted before the group's last child, the input, and the backspace handler relies on that
 * order. The isPreDeleteLastBox flag links the two-step backspace removal to the next add, which
 * drops the highlight.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldPickingChipInputBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

class PickingBoxingChipViewHolder(private val binding: FieldPickingChipInputBinding) :
    AbstractAdapter.ViewHolder(binding.root),
    HiveAppEditText.OnEditTextCallback {

    /**
     * Lets the owner reject labels it already holds, and receive the chip set, duplicate notices
     * and the raw input.
     */
    interface LabelsHolderCallback {
        fun containsLabel(label: String): Boolean
        fun onLabelsFieldChanged(labels: LinkedHashSet<String>, deletion: Boolean, delta: Int = 0)
        fun onDoubleLabelInput()
        fun onInputFieldChanged(number: String?)
    }

    var fieldCallback: LabelsHolderCallback? = null

    val context: Context by lazy { binding.root.context }
    private val editText by lazy { binding.editFieldText }
    private val chipGroup by lazy { binding.chipGroup }

    /**
     * Ordered set of chip texts. The same instance is passed to onLabelsFieldChanged and is then
     * cleared and refilled on each later update, so a callback that keeps it sees those changes.
     * It stays null until addChipView creates it or an update finds at least one chip.
     */
    private var lastValue: LinkedHashSet<String>? = null

    /**
     * Read when a chip is made, so chips made earlier keep their text style; the colour getters
     * read it again on each call.
     */
    var chipAsPickingBag: Boolean = false
    /**
     * True while the last chip is highlighted by a first backspace and waits for a second one.
     */
    private var isPreDeleteLastBox: Boolean = false

    private val labelsTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            // Empty text, including the clear after a chip is added, is ignored. Otherwise the raw
            // input goes to onInputFieldChanged, or null when it is not a whole Int, such as "12,"
            // or "-".
            editable?.takeIf { it.isNotEmpty() }?.toString()?.let { newText ->
                fieldCallback?.onInputFieldChanged(newText.takeIf { it.toIntOrNull() != null })
                // Example: typing "123," gives addChipView("123") and an empty field, so the
                // separator is never part of a label.
                if (newText.isNotEmpty() && (newText.endsWith(",") || newText.endsWith(".") || newText.endsWith(
                        " "
                    ))
                ) {
                    addChipView(newText.dropLast(1))
                    editable.clear()
                }
            }
        }
    }

    init {
        with(editText) {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Digits, the separators the watcher splits on, and signs; toIntOrNull later rejects
            // labels such as "-" or "1+2".
            keyListener = DigitsKeyListener.getInstance("1234567890., -+")
            // Losing focus commits any pending text as a chip, through hideKeyboard.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) hideKeyboard()
            }
            setEditTextCallBack(this@PickingBoxingChipViewHolder)
        }

        // Tapping the group focuses the input, puts the caret at the start and asks for the soft
        // keyboard.
        chipGroup.setOnClickListener {
            with(editText) {
                requestFocus()
                setSelection(0)
                val inputMethodManager =
                    this@PickingBoxingChipViewHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.editFieldText, InputMethodManager.SHOW_IMPLICIT)
                setEditTextCallBack(this@PickingBoxingChipViewHolder)
            }
        }

        // Backspace on an empty input: the first press highlights the last chip, the next one removes it
        binding.editFieldText.setOnKeyListener { _, _, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL && binding.editFieldText.length() == 0 && chipGroup.childCount > 1) {
                // childCount > 1 means at least one chip comes before the input, so the child at
                // childCount - 2 is the last chip.
                val chip = chipGroup.getChildAt(chipGroup.childCount - 2) as Chip
                // A chip still in the normal colour is only highlighted; a chip in any other
                // colour is removed.
                if (chip.chipBackgroundColor == chipBackgroundColor) {
                    isPreDeleteLastBox = true
                    chip.chipBackgroundColor = chipSelectedBackgroundColor
                } else {
                    removeChipView(chip)
                }
            }
            // Returning false leaves the key event to the default handling as well.
            false
        }

        editText.addTextChangedListener(labelsTextWatcher)
    }

    /**
     * Adds a chip only for text that parses as an Int, so empty text, values beyond Int range or
     * signs in the middle are dropped without a callback. A label already in lastValue, or
     * reported by containsLabel, triggers onDoubleLabelInput instead. Every path ends by clearing
     * a pending highlight.
     */
    private fun addChipView(labelNumber: String?) {
        labelNumber?.let {
            val isNumber = labelNumber.toIntOrNull() != null
            if (isNumber && labelNumber.isNotEmpty()) {
                val chip = createChip(labelNumber)
                // Creates the set on first use so the duplicate check has something to test.
                val set = lastValue ?: LinkedHashSet<String>()
                lastValue = set
                if (labelNumber !in set && fieldCallback?.containsLabel(labelNumber) != true) {
                    // Inserted before the last child so the input stays last.
                    chipGroup.addView(chip, chipGroup.childCount - 1)
                    updateLastValue(false)
                    clearPreviousBoxSelectionWhenNeed()
                    return
                }
                fieldCallback?.onDoubleLabelInput()
            }
        }
        clearPreviousBoxSelectionWhenNeed()
    }

    private fun clearPreviousBoxSelectionWhenNeed() {
        if (!isPreDeleteLastBox) return
        isPreDeleteLastBox = false
        // The highlighted chip is last, or next to last after an add, so every chip gets the
        // normal colour back; the input is skipped.
        for (i in 0 until chipGroup.childCount) {
            (chipGroup.getChildAt(i) as? Chip)?.chipBackgroundColor = chipBackgroundColor
        }
    }

    /**
     * Clicking a chip body or its close icon removes it at once, without the highlight step.
     */
    private fun createChip(labelNumber: String): Chip {
        return Chip(context).apply {
            text = labelNumber
            chipMinHeight = context.resources.getDimension(R.dimen.chip_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_corner_radius)
            chipBackgroundColor = this@PickingBoxingChipViewHolder.chipBackgroundColor
            textStartPadding =
                context.resources.getDimension(R.dimen.chip_padding_horizontal)
            textEndPadding = context.resources.getDimension(R.dimen.chip_text_end_padding)
            val textAppearanceRes = if (chipAsPickingBag) {
                R.style.ChipTextApperance_Hub_Bag
            } else {
                R.style.ChipTextApperance
            }
            setTextAppearanceResource(textAppearanceRes)
            typeface = RobotoTypeFace.createBold(context)
            isCloseIconEnabled = true
            closeIconEndPadding =
                context.resources.getDimension(R.dimen.chip_padding_horizontal)
            closeIconSize = context.resources.getDimension(R.dimen.chip_close_icon_size)
            val closeIcon = R.drawable.ic_close_24dp
            setCloseIconResource(closeIcon)
            closeIconTint =
                ContextCompat.getColorStateList(context, R.color.selector_chip_close)
            setOnCloseIconClickListener { removeChipView(this) }
            setOnClickListener { removeChipView(this) }
        }
    }

    /**
     * Commits pending input as a chip before the keyboard goes away; the inner call is the
     * two-argument extension.
     */
    fun hideKeyboard() {
        handleEditTextValue()
        hideKeyboard(context, editText)
    }

    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * Enables or disables only the input; existing chips keep their click listeners.
     */
    var editable: Boolean
        get() = editText.isEnabled
        set(value) {
            editText.isEnabled = value
        }

    /**
     * Adds a chip for each label that has none, without the numeric or containsLabel checks; chips
     * whose text is not in labels stay. The final update replaces the contents of lastValue with
     * the text of every chip shown and reports them with deletion false.
     */
    fun setValue(
        labels: LinkedHashSet<String>,
        lastValue: LinkedHashSet<String>?
    ) {
        editText.setEditTextCallBack(this)

        // A non-empty set is copied, so the caller's set is not cleared by updateLastValue.
        // Otherwise the set is rebuilt from the chips already shown.
        if (lastValue.isNullOrEmpty()) updateLastValue(false) else this.lastValue = LinkedHashSet(lastValue)

        val safeValue = LinkedHashSet<String>().apply { addAll(labels) }
        safeValue.forEach {
            // Labels that already have a chip are skipped, so repeated calls do not duplicate chips.
            if ((0 until chipGroup.childCount).none { i -> (chipGroup.getChildAt(i) as? Chip)?.text?.toString() == it }) {
                val chip = createChip(it)
                chipGroup.addView(chip, chipGroup.childCount - 1)
            }
        }
        updateLastValue(false)
    }

    /**
     * Read from the theme on each access, so it follows chipAsPickingBag at the time of the call.
     */
    private val chipBackgroundColor
        get() = if (chipAsPickingBag) context.getColorStateListByAttr(R.attr.chipBagBackground) else context.getColorStateListByAttr(
            R.attr.chipBackground
        )


    private val chipSelectedBackgroundColor
        get() = if (chipAsPickingBag) context.getColorStateListByAttr(R.attr.chipSelectedBagBackground) else context.getColorStateListByAttr(
            R.attr.chipSelectedBackground
        )

    /**
     * Text typed without a trailing separator becomes a chip here; the field is cleared even when
     * the text is rejected.
     */
    private fun handleEditTextValue() {
        addChipView(editText.text.toString())
        editText.text?.clear()
    }

    private fun removeChipView(chipView: Chip) {
        chipGroup.removeView(chipView)
        // Every removal is reported with deletion true.
        updateLastValue(true)
    }

    /**
     * Rebuilds the set in chip order and skips non-chip children, then reports it with delta left
     * at its default of 0.
     */
    private fun updateLastValue(isDeletion: Boolean) {
        lastValue?.clear()
        for (i in 0 until chipGroup.childCount) {
            val childAt = chipGroup.getChildAt(i)
            if (childAt is Chip) (lastValue
                ?: LinkedHashSet<String>()).apply {
                add(childAt.text.toString())
                lastValue = this
            }
        }
        lastValue?.let {
            fieldCallback?.onLabelsFieldChanged(it, isDeletion)
        }
        // The labels prompt shows in text2Color only while there are no chips; otherwise a
        // different hint is set in the transparent colour.
        if (lastValue.isNullOrEmpty()) {
            editText.setHint(R.string.picking_labels_hint)
            editText.setHintTextColor(editText.context.getColorByAttr(R.attr.text2Color))
        } else {
            editText.setHint(R.string.picking_labels_hint_empty)
            editText.setHintTextColor(editText.context.getColorByAttr(R.attr.calvotorTransparentColor))
        }
    }
}
