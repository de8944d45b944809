/*
 * Turns numbers typed into an edit field into removable Material chips inside a ChipGroup,
 * inserting each chip just before the input field, which the insert index treats as the group's
 * last child. A text watcher commits a chip when the text ends in a comma, period or space, and
 * losing focus, back or done commits whatever is left through hideKeyboard. After every add or
 * remove, the chip texts are rescanned into lastValue and reported through fieldCallback. setValue
 * reconciles the chips with labels from outside, and a two-step backspace delete is tracked by
 * isPreDeleteLastBox until clearPreviousBoxSelectionWhenNeed resets it.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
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
import androidx.core.view.isVisible
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHubPickingChipInputBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.RobotoTypeFace
import app.obvorio.coreui.widget.TextWatcherAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class HubPickingBoxingChipViewHolder(
    private val binding: FieldHubPickingChipInputBinding,
) : AbstractAdapter.ViewHolder(binding.root), HiveAppEditText.OnEditTextCallback {

    interface LabelsHolderCallback {

        /**
         * Receives the lastValue set itself, not a copy, so its contents are cleared and refilled
         * on the next update; the position argument is never passed here, so it stays 0.
         */
        fun onLabelsFieldChanged(
            fieldValue: LinkedHashSet<String>,
            fromDelete: Boolean,
            position: Int = 0
        )

        /**
         * Gets the typed text only when all of it parses as an Int; for "12," it gets null.
         */
        fun onInputFieldChanged(fieldValue: String?)

        /**
         * Lets the owner veto a value that is already held outside this holder.
         */
        fun containsLabel(label: String): Boolean

        /**
         * Called when a committed value is already a chip or containsLabel reports it.
         */
        fun onDoubleLabelInput()
    }

    private val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val editText: HiveAppEditText by lazy { binding.editFieldText }
    private val editFieldOverlay: View by lazy { binding.editFieldOverlay }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }
    private val topDivider: View by lazy { binding.attributeDivider.root }
    val image: ImageView by lazy { binding.attributeImage }
    val headerView: TextView by lazy { binding.attributeHeader }

    /**
     * Chip texts in group order; it stays null until a chip is added or a rescan runs.
     */
    private var lastValue: LinkedHashSet<String>? = null
    private var chipBackgroundColor: ColorStateList? = null
    /**
     * Set by the first backspace on an empty input, which shades the last box instead of removing
     * it.
     */
    private var isPreDeleteLastBox: Boolean = false

    var fieldCallback: LabelsHolderCallback? = null

    private val labelsTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (s.isNotEmpty()) {
                    var text = s.toString()
                    // Keeps the text only if toIntOrNull accepts it, so "7" is passed on and "7 "
                    // becomes null.
                    val holderFieldValue = text.toIntOrNull()
                        ?.let { "$text" }
                    fieldCallback?.onInputFieldChanged(holderFieldValue)
                    if (text.isNotEmpty() && (text.endsWith(",") || text.endsWith(".") || text.endsWith(
                            " "
                        ))
                    ) {
                        // Drops the separator: "42 " becomes "42". The clear below fires
                        // afterTextChanged again with empty text, which the isNotEmpty check
                        // skips. The field is cleared even when addChipView rejects the value,
                        // e.g. "4.2" from "4.2.".
                        text = text.substring(0, text.length - 1)
                        addChipView(text)
                        s.clear()
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        // The number input type limits the keyboard, and the digits listener still lets the
        // separators through so the watcher can see them.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.keyListener =
            DigitsKeyListener.getInstance("1234567890., -+")

        // Leaving the field commits pending text as a chip.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        editText.setEditTextCallBack(this)

        // Tapping the chip area moves focus to the input and opens the keyboard.
        chipGroup.setOnClickListener {
            editText.requestFocus()
            editText.setSelection(0)
            (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.editFieldText, InputMethodManager.SHOW_IMPLICIT
            )
            editText.setEditTextCallBack(this)
        }

        // Backspace on an empty input first highlights the last box, the next one removes it
        binding.editFieldText.setOnKeyListener { _, _, event ->
            if (event != null) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        when (event.keyCode) {
                            KeyEvent.KEYCODE_DEL -> {
                                if (binding.editFieldText.length() == 0) {
                                    // Index childCount - 2 is the box before the input field, and
                                    // the cast assumes that view is a Chip.
                                    if (chipGroup.childCount > 1) {
                                        val lastBox =
                                            chipGroup.getChildAt(chipGroup.childCount - 2) as Chip
                                        // A box still in the normal hubNumberColor is only shaded.
                                        // A box in any other color, including the shaded one or
                                        // one drawn with a custom chipBackgroundColor, is removed
                                        // at once.
                                        if (lastBox.chipBackgroundColor == getColorStateListByAttr(
                                                context, R.attr.hubNumberColor
                                            )
                                        ) {
                                            isPreDeleteLastBox = true
                                            lastBox.chipBackgroundColor = getColorStateListByAttr(
                                                context, R.attr.hubNumberShadowColor
                                            )
                                        } else {
                                            removeChipView(lastBox)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            false
        }

        editText.addTextChangedListener(labelsTextWatcher)
    }

    /**
     * Adds a chip only for an integer value that neither this group nor the callback holds. Null,
     * non-integer and duplicate input fall through to the shading reset below.
     */
    private fun addChipView(chipValue: String?) {
        chipValue?.let {
            if (chipValue.toIntOrNull() != null && chipValue.isNotEmpty()) {
                val chip = createChip(chipValue)
                lastValue = lastValue ?: LinkedHashSet()
                if (lastValue?.contains(chipValue) == false && fieldCallback?.containsLabel(
                        chipValue
                    ) != true
                ) {
                    // Runs before the insert, because afterwards the shaded box is no longer at
                    // childCount - 2.
                    clearPreviousBoxSelectionWhenNeed()
                    // The input field stays the last child of the group
                    chipGroup.addView(chip, chipGroup.childCount - 1)
                    updateLastValue()
                    return
                } else {
                    fieldCallback?.onDoubleLabelInput()
                }
            }
        }
        clearPreviousBoxSelectionWhenNeed()
    }

    /**
     * Always restores hubNumberColor, even when a custom chipBackgroundColor was set.
     */
    private fun clearPreviousBoxSelectionWhenNeed() {
        // The shaded box is the last box, directly before the input field.
        if (isPreDeleteLastBox && chipGroup.childCount > 1) {
            val chip =
                chipGroup.getChildAt(chipGroup.childCount - 2) as Chip
            chip.chipBackgroundColor = getColorStateListByAttr(
                context, R.attr.hubNumberColor
            )
        }
        isPreDeleteLastBox = false
    }

    /**
     * A tap on the chip body and a tap on its close icon both remove it. The color set by
     * setChipBackgroundColor applies only to chips created after that call.
     */
    private fun createChip(labelValue: String): Chip {
        val holderContext = context
        val chip = Chip(holderContext).apply {
            text = labelValue
            chipMinHeight =
                holderContext.resources.getDimension(R.dimen.chip_min_height)
            chipCornerRadius =
                holderContext.resources.getDimension(R.dimen.chip_corner_radius)
            chipBackgroundColor = this@HubPickingBoxingChipViewHolder.chipBackgroundColor ?: getColorStateListByAttr(
                holderContext,
                R.attr.hubNumberColor
            )
            textStartPadding =
                holderContext.resources.getDimension(R.dimen.chip_padding_horizontal)
            textEndPadding =
                holderContext.resources.getDimension(R.dimen.chip_text_end_padding)
            setTextAppearanceResource(R.style.ChipTextApperance_Hub)
            typeface = RobotoTypeFace.createBold(holderContext)
            isCloseIconEnabled = true
            closeIconEndPadding =
                holderContext.resources.getDimension(R.dimen.chip_padding_horizontal)
            closeIconSize =
                holderContext.resources.getDimension(R.dimen.chip_close_icon_size)
            setCloseIconResource(R.drawable.ic_close_24dp)
            closeIconTint = ContextCompat.getColorStateList(
                holderContext,
                R.color.selector_hub_chip_close
            )
            setOnCloseIconClickListener {
                removeChipView(this)
            }
            setOnClickListener {
                removeChipView(this)
            }
        }
        return chip
    }

    /**
     * Disabling the field shows the overlay, which then takes the clicks from setClickListener.
     */
    var editable: Boolean
        set(value) {
            editText.isEnabled = value
            editFieldOverlay.isVisible = !value
        }
        get() = editText.isEnabled

    /**
     * Commits the typed text and clears the field, whether or not a chip was added.
     */
    private fun handleEditTextValue() {
        addChipView(editText.text?.toString())
        editText.text?.clear()
    }

    private fun removeChipView(chip: Chip) {
        chipGroup.removeView(chip)
        updateLastValue(true)
    }

    /**
     * Rebuilds lastValue from the Chip children in order and skips the input field. With no chips
     * and a null lastValue, nothing is reported. The hint is reset after every rescan.
     */
    private fun updateLastValue(fromDelete: Boolean = false) {
        // This clears the set in place; setValue copies lastLabels, so the caller's set is kept.
        lastValue?.clear()
        val count = chipGroup.childCount
        var position = 0
        while (position < count) {
            chipGroup.getChildAt(position)
                ?.let {
                    if (it is Chip) {
                        lastValue = lastValue ?: LinkedHashSet()
                        lastValue?.add(it.text.toString())
                    }
                }
            position++
        }
        lastValue?.let {
            fieldCallback?.onLabelsFieldChanged(it, fromDelete)
        }
        editText.setHint(R.string.picking_labels_hint_empty)
        editText.setHintTextColor(
            getColorByAttr(
                editText.context,
                R.attr.calvotorTransparentColor
            )
        )
    }

    /**
     * Removes boxes found in neither labels nor lastLabels, then adds a box for each missing
     * label. Example: boxes 1,2,3 with labels {2,4} and lastLabels {3} remove 1, keep 2 and 3, add
     * 4, and report {2,3,4}.
     */
    fun setValue(
        labels: LinkedHashSet<String>,
        lastLabels: LinkedHashSet<String>?
    ) {
        editText.setEditTextCallBack(this)
        // Walks down from the last box so removals do not shift indices still to be visited.
        for (index in chipGroup.childCount - 2 downTo 0) {
            val box = chipGroup.getChildAt(index) as? Chip ?: continue
            val boxText = box.text.toString()
            if (!labels.contains(boxText) && lastLabels?.contains(boxText) != true) {
                chipGroup.removeView(box)
            }
        }
        if (lastLabels.isNullOrEmpty()) {
            updateLastValue()
        } else {
            // Copied, so the rescan at the end cannot clear the caller's set.
            lastValue = LinkedHashSet(lastLabels)
        }
        LinkedHashSet<String>().apply {
            addAll(labels)
        }.forEach { label ->
            when {
                // Labels that already have a box are skipped.
                (0 until chipGroup.childCount).any { (chipGroup.getChildAt(it) as? Chip)?.text?.toString() == label } -> return@forEach
                else -> chipGroup.addView(createChip(label), chipGroup.childCount - 1)
            }
        }
        // Reports the final chip set, including labels added just above.
        updateLastValue()
    }

    /**
     * Public and also used on focus loss, so any pending text is committed before the keyboard
     * closes.
     */
    fun hideKeyboard() {
        handleEditTextValue()
        context.hideKeyboard(editText)
    }

    /**
     * Returns true, so the back key is reported as handled after the commit.
     */
    override fun onBackKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * Like back, done commits pending text and is reported as handled.
     */
    override fun onDoneKeyBoard(): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * Resolves a theme attribute to a color for the root background.
     */
    fun setBackgroundColor(@AttrRes attrRes: Int) {
        rootView.setBackgroundColor(getColorByAttr(context, attrRes))
    }

    /**
     * Stores the list used by later createChip calls only.
     */
    fun setChipBackgroundColor(@AttrRes colorAttrRes: Int) {
        chipBackgroundColor = getColorStateListByAttr(context, colorAttrRes)
    }

    /**
     * Shows or hides the divider above the field.
     */
    var divider: Boolean
        set(value) {
            topDivider.isVisible = value
        }
        get() = topDivider.isVisible

    /**
     * The listener fires only while the overlay is visible, which means editable is false.
     */
    fun setClickListener(listener: View.OnClickListener) {
        editFieldOverlay.setOnClickListener(listener)
    }

    fun setHeaderView(
        stringValue: String?,
        @DrawableRes iconRes: Int?,
        @AttrRes colorAttr: Int = R.attr.text1Color
    ) {
        val color = getColorByAttr(context, colorAttr)
        headerView.text = stringValue
        headerView.setTextColor(color)
        // The icon gets the same color as the header text; a null icon hides the image.
        iconRes?.let {
            image.setImageResource(iconRes)
            image.setColorFilter(color)
            image.isVisible = true
        } ?: kotlin.run {
            image.isVisible = false
        }
    }
}
