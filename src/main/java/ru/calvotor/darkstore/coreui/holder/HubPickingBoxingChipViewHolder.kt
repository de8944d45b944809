/*
 * Turns numbers typed into an input field into a row of removable chips, each chip holding one
 * label, for a list adapter row. A text watcher and a key listener on the field feed addChipView
 * and removeChipView, and every change to the chip set goes through updateLastValue, which
 * rebuilds lastValue from the chips and reports it through fieldCallback. Chips are always
 * inserted just before the last child of chipGroup, so the final child stays after every chip.
 * Deleting from the keyboard takes two steps: isPreDeleteLastBox marks a shaded last chip that the
 * next backspace removes and that any other entry restores.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHubPickingChipInputBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

internal class HubPickingBoxingChipViewHolder(private val binding: FieldHubPickingChipInputBinding) :
    AbstractAdapter.ViewHolder(binding.root),
    HiveAppEditText.OnEditTextCallback {

    private val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val editText by lazy { binding.editFieldText }
    private val editFieldOverlay: View by lazy { binding.editFieldOverlay }
    private val chipGroup by lazy { binding.chipGroup }
    private val topDivider by lazy { binding.attributeDivider.root }
    val image: ImageView by lazy { binding.attributeImage }
    val headerView: TextView by lazy { binding.attributeHeader }
    private var chipBackgroundColor: ColorStateList? = null

    /**
     * True while the last chip is shaded by a first backspace; cleared by
     * clearPreviousBoxSelectionWhenNeed.
     */
    private var isPreDeleteLastBox: Boolean = false
    /**
     * Labels of the chips currently shown, in chip order; null until at least one chip has
     * existed, and the same instance is cleared and refilled on each update.
     */
    private var lastValue: LinkedHashSet<String>? = null

    private val labelsTextWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        // Reports the raw text to the callback on every edit, and commits a chip once the text
        // ends with a comma, dot or space.
        override fun afterTextChanged(text: Editable?) {
            if (text == null || text.isEmpty()) {
                return
            }
            val event = text.toString()
            // Example: "12" reports "12"; "12," is not an integer, so null is reported and then
            // chip "12" is made; "-3" parses, so signed values pass too.
            val isDigit = event.toIntOrNull() != null
            fieldCallback?.onInputFieldChanged(event.takeIf { isDigit })

            // To Chips
            if (event.isNotEmpty() && (event.endsWith(",") || event.endsWith(".") || event.endsWith(" "))) {
                // Drops only the trailing separator; addChipView still rejects leftovers such as
                // "1.2".
                addChipView(event.substring(0, event.length - 1))
                // Clearing fires this watcher again with empty text, which returns at the first
                // check.
                text.clear()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    var fieldCallback: LabelsHolderCallback? = null

    /**
     * Holds only for a DEL press on an empty field while at least one chip sits before the
     * trailing child; a null event gives false.
     */
    private val KeyEvent?.isEditTextDelKeyValid
        get() = this?.let {
            it.action == KeyEvent.ACTION_DOWN &&
                    it.keyCode == KeyEvent.KEYCODE_DEL &&
                    binding.editFieldText.length() == 0 &&
                    binding.chipGroup.childCount > 1
        } ?: false

    init {
        with(editText) {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Limits typed characters to digits, the three separators and signs, so a separator
            // can end a label.
            keyListener = DigitsKeyListener.getInstance("1234567890., -+")
            onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (!hasFocus) this@HubPickingBoxingChipViewHolder.hideKeyboard()
                }
            setEditTextCallBack(this@HubPickingBoxingChipViewHolder)
        }
        // Tapping the chip area moves focus to the input, puts the cursor at its start and asks
        // for the soft keyboard.
        chipGroup.setOnClickListener {
            binding.editFieldText.apply {
                requestFocus()
                setSelection(0)
                (this@HubPickingBoxingChipViewHolder.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    this,
                    InputMethodManager.SHOW_IMPLICIT
                )
                setEditTextCallBack(this@HubPickingBoxingChipViewHolder)
            }
        }
        // First backspace on an empty field shades the last chip if it still has the normal
        // hubNumberColor; a backspace on a chip that does not match that colour removes it.
        binding.editFieldText.setOnKeyListener { _, _, event ->
            if (event.isEditTextDelKeyValid) {
                // Find last chip
                val targetChild = chipGroup.getChildAt(chipGroup.childCount - 2) as Chip
                val isAvailableToDelete =
                    targetChild.chipBackgroundColor ==
                            context.getColorStateListByAttr(R.attr.hubNumberColor)

                if (isAvailableToDelete) {
                    isPreDeleteLastBox = true
                    val emmitColor = context.getColorStateListByAttr(R.attr.hubNumberShadowColor)
                    targetChild.setChipBackgroundColor(emmitColor)
                } else {
                    removeChipView(targetChild)
                }
            }
            // Returning false lets the field handle the key as usual.
            false
        }
        editText.addTextChangedListener(labelsTextWatcher)
    }

    /**
     * Обработчик нажатия "back" на клавиатуре
     */
    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * Обработчик onDone клавиатуры
     */
    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * The text is committed before hiding, so a number typed without a separator is not lost.
     */
    fun hideKeyboard() {
        handleEditTextValue()
        context.hideKeyboard(editText)
    }

    fun setBackgroundColor(@AttrRes backgroundColorAttr: Int) {
        rootView.setBackgroundColor(context.getColorByAttr(backgroundColorAttr))
    }

    /**
     * Включить/отключить изменение значения в пикере
     */
    var editable: Boolean
        get() = editText.isEnabled
        set(value) {
            editText.isEnabled = value
            // When disabled, the overlay shows over the field and takes the clicks set through
            // setClickListener.
            editFieldOverlay.visibility = if (value) View.GONE else View.VISIBLE
        }

    /**
     * Переключатель отображения верхнего разделителя
     */
    var divider: Boolean
        get() = topDivider.visibility == View.VISIBLE
        set(value) {
            topDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Affects only chips created afterwards; existing chips keep their colour.
     */
    fun setChipBackgroundColor(@AttrRes backgroundColorAttr: Int) {
        chipBackgroundColor = context.getColorStateListByAttr(backgroundColorAttr)
    }

    /**
     * The overlay is gone while editable is true, so this listener only fires in the read-only
     * state.
     */
    fun setClickListener(listener: View.OnClickListener) {
        editFieldOverlay.setOnClickListener(listener)
    }

    /**
     * The icon is tinted with the header text colour; a null icon hides the image.
     */
    fun setHeaderView(stringValue: String?, @DrawableRes iconRes: Int?, @AttrRes colorAttr: Int = R.attr.text1Color) {
        val headerColor = context.getColorByAttr(colorAttr)
        headerView.text = stringValue
        headerView.setTextColor(headerColor)
        if (iconRes != null) {
            image.setImageResource(iconRes)
            image.setColorFilter(headerColor)
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.GONE
        }
    }

    /**
     * Merges labels into the chips: missing ones are appended in order, existing chips are never
     * removed. Example: chips 1, 2 and labels {2, 3} give 1, 2, 3, then the callback is told with
     * isFromUser false.
     */
    fun setValue(labels: LinkedHashSet<String>, lastValue: LinkedHashSet<String>?) {
        editText.setEditTextCallBack(this)

        // With no previous set given, it is rebuilt from the chips already shown. Labels that
        // already have a chip are skipped below, so rebinding adds no duplicates.
        if (lastValue.isNullOrEmpty()) {
            updateLastValue()
        } else {
            this.lastValue = LinkedHashSet(lastValue)
        }

        LinkedHashSet<String>().apply {
            addAll(labels)
        }.forEach { labelValue ->
            val isAlreadyObtain = (0 until chipGroup.childCount).any {
                (chipGroup.getChildAt(it) as? Chip)?.text?.toString() == labelValue
            }
            if (isAlreadyObtain.not()) {
                chipGroup.addView(
                    createChip(labelValue),
                    chipGroup.childCount - 1
                )
            }
        }
        updateLastValue()
    }

    /**
     * Accepts only text that parses as an integer and is not already in this field or, per
     * containsLabel, elsewhere; a duplicate triggers onDoubleLabelInput instead of a chip.
     */
    private fun addChipView(event: String?) {
        if (event != null && event.toIntOrNull() != null && event.isNotEmpty()) {
            val chip = createChip(event)
            if (lastValue == null) lastValue = LinkedHashSet()
            val isExistInCurrentBoxing = lastValue?.contains(event) ?: false
            if (isExistInCurrentBoxing.not() && (fieldCallback?.containsLabel(event) ?: false).not()) {
                // Restores the shaded chip before the insert, while it is still at childCount - 2.
                clearPreviousBoxSelectionWhenNeed()
                chipGroup.addView(chip, chipGroup.childCount - 1)
                updateLastValue()
                return
            } else {
                fieldCallback?.onDoubleLabelInput()
            }
        }
        // Reached for rejected, duplicate or empty input; any typed entry still cancels a pending
        // deletion.
        clearPreviousBoxSelectionWhenNeed()
    }

    // Убираем выделение предыдущей коробки, если оно было
    private fun clearPreviousBoxSelectionWhenNeed() {
        // Restores the normal colour on the last chip and drops the pending-delete flag even when
        // no chip is left.
        if (isPreDeleteLastBox && chipGroup.childCount > 1) {
            val emmitColor = context.getColorStateListByAttr(R.attr.hubNumberColor)
            // Called before any new chip is added, so the shaded chip is still the last one, at
            // childCount - 2, just before the input.
            val node = chipGroup.getChildAt(chipGroup.childCount - 2)
            (node as Chip).setChipBackgroundColor(emmitColor)
        }
        isPreDeleteLastBox = false
    }

    private fun handleEditTextValue() {
        // Commits the current text and clears the field whether or not a chip was added.
        addChipView(editText.text.toString())
        editText.text?.clear()
    }

    private fun removeChipView(chip: Chip) {
        chipGroup.removeView(chip)
        // Removals are always reported as user changes, both from the keyboard and from taps.
        updateLastValue(isFromUser = true)
    }

    private fun updateLastValue(isFromUser: Boolean = false) {
        // Rebuilds the set from scratch so it follows chip order after removals.
        lastValue?.clear()

        val childCount = chipGroup.childCount
        (0 until childCount)
            .asSequence()
            .map { chipGroup.getChildAt(it) }
            .filterIsInstance<Chip>().forEach { chip ->
                if (lastValue == null) lastValue = LinkedHashSet()
                lastValue?.add(chip.text.toString())
            }

        // Not called while lastValue is still null; with no chips left after earlier ones, an
        // empty set is reported.
        lastValue?.let { labels -> fieldCallback?.onLabelsFieldChanged(labels, isFromUser) }
        with(editText) {
            // The hint is reset on every update.
            setHint(R.string.picking_labels_hint_empty)
            setHintTextColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
        }
    }

    /**
     * Colour comes from setChipBackgroundColor, or hubNumberColor if none was set; tapping either
     * the close icon or the chip body removes it.
     */
    private fun createChip(label: String): Chip {
        return Chip(context).apply {
            text = label
            chipMinHeight = context.resources.getDimension(R.dimen.chip_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_corner_radius)
            setChipBackgroundColor(
                this@HubPickingBoxingChipViewHolder.chipBackgroundColor
                    ?: context.getColorStateListByAttr(R.attr.hubNumberColor)
            )
            textStartPadding = context.resources.getDimension(R.dimen.chip_padding_horizontal)
            textEndPadding = context.resources.getDimension(R.dimen.chip_text_end_padding)
            setTextAppearanceResource(R.style.ChipTextApperance_Hub)

            typeface = RobotoTypeFace.createBold(context)
            isCloseIconEnabled = true
            closeIconEndPadding = context.resources.getDimension(R.dimen.chip_padding_horizontal)
            closeIconSize = context.resources.getDimension(R.dimen.chip_close_icon_size)
            setCloseIconResource(R.drawable.ic_close_24dp)
            closeIconTint = ContextCompat.getColorStateList(context, R.color.selector_hub_chip_close)
            setOnCloseIconClickListener { this@HubPickingBoxingChipViewHolder.removeChipView(this) }
            setOnClickListener { removeChipView(this) }
        }
    }

    /**
     * Host of the field: receives label changes, answers whether a label exists elsewhere, and
     * hears about duplicates and raw input.
     */
    interface LabelsHolderCallback {
        /**
         * count is never passed from this holder, so it is always 0 here.
         */
        fun onLabelsFieldChanged(labels: LinkedHashSet<String>, isFromUser: Boolean, count: Int = 0)
        fun containsLabel(label: String): Boolean
        fun onDoubleLabelInput()
        /**
         * Gets the typed text when it parses as an integer, otherwise null.
         */
        fun onInputFieldChanged(value: String?)
    }
}
