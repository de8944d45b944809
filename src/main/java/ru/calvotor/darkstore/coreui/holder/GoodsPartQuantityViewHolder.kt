/*
 * Shows one quantity row inside a RecyclerView list. The row works in either of two modes:
 * editable piece entry, or a weight mode in which each weight item is a removable chip and the
 * field shows their count or sum. weightItems and the chips in chipGroup are kept in the same
 * order, so a chip's child index is also its index in the list. The outside is told about typed
 * quantities, taps on an unselected part and deleted weights through GoodsQuantityViewCallback,
 * which must be set with setGoodsQuantityListener before any of those events reach it. An error
 * message takes precedence over the secondary quantity line.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getSum
import ru.calvotor.darkstore.coreui.utils.extentions.parsingKilogramSymbols
import ru.calvotor.darkstore.coreui.utils.extentions.purgeLeadingZeros
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter

/**
 * RecyclerView holder for a single quantity field, bound either through setQuantityPieceValue or
 * through setQuantityKilogramValue.
 */
open class GoodsPartQuantityViewHolder(
    binding: FieldProductPartQuantityBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Resolved from the root view on first use, and used for colours, strings, chips and the
     * keyboard.
     */
    val context: Context by lazy { binding.getRoot().getContext() }
    private val quantityLayout: ViewGroup by lazy { binding.partQuantityLayout }
    private val quantityLabel: HiveAppTextView by lazy { binding.quantityLabel }
    private val quantityValue: HiveAppEditText by lazy { binding.partQuantityValue }
    private val quantityUnit: TextView by lazy { binding.partQuantityUnit }
    private val secondQuantityLayout: ViewGroup by lazy { binding.secondQuantityContent }
    private val secondQuantityLabel: HiveAppTextView by lazy { binding.secondQuantityLabel }
    private val secondQuantityValue: HiveAppTextView by lazy { binding.secondQuantityValue }
    private val secondQuantityUnit: HiveAppTextView by lazy { binding.secondQuantityUnit }
    private val chipGroup: ChipGroup by lazy { binding.itemsChipGroup }
    private val hintChipGroup: HiveAppTextView by lazy { binding.hintChipGroup }
    private val inputErrorText: TextView by lazy { binding.inputError }
    private val divider: View by lazy { binding.interactDivider }
    private val recyclerView: RecyclerView by lazy { binding.recyclerView }
    private val defectReasonSubtitle: HiveAppTextView by lazy { binding.defectReason }
    /**
     * Stays null until setGoodsQuantityListener is called, so events before then are dropped by
     * the safe calls.
     */
    private var goodsQuantityCallback: GoodsQuantityViewCallback? = null

    /**
     * Holds the weights currently shown as chips, in chip order; removeChipView relies on this
     * order to map a chip to its value.
     */
    private val weightItems = ArrayList<BigDecimal>()
    /**
     * When true, the part is already selected: the quantity area turns gray and its click
     * listeners stop calling onSelectedPartWeight.
     */
    private var isSelectedPart = false
    /**
     * Chooses what calculateWeightAmount shows: the number of weight items for PIECE, or their sum
     * for KILOGRAM.
     */
    var weightAmountType = UnitType.PIECE

    /**
     * Lets the chip hint appear, but only while there are no weight items.
     */
    var hintChipGroupVisibility = false

    enum class UnitType {
        PIECE, KILOGRAM
    }

    /**
     * The layout click goes through the same isSelectedPart check as the value and unit clicks set
     * in setQuantityKilogramValue.
     */
    init {
        quantityValue.setImeDone()
        quantityLayout.setOnClickListener {
            if (!isSelectedPart) {
                goodsQuantityCallback?.onSelectedPartWeight()
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Created once and added or removed around every programmatic text change, so normalising the
     * input does not trigger the watcher again.
     */
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(parseQuantityInput(editable))
        }
    }

    /**
     * Rewrites the main field from weightItems. For example, weights 0.5 and 1.25 show "2" with
     * the piece unit in PIECE mode, and their getSum result formatted by toStringWithComma in
     * KILOGRAM mode. The watcher is removed here and is not re-added, so the field stays read-only
     * and non-focusable until setQuantityPieceValue attaches the watcher again in editable mode.
     */
    private fun calculateWeightAmount() {
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        when (weightAmountType) {
            UnitType.PIECE -> {
                quantityLabel.setText(R.string.field_part_quantity)
                quantityUnit.setText(R.string.product_item_unit_pc)
                quantityUnit.setTextColor(quantityUnit.context.getColorByAttr(R.attr.text2Color))
                // This clears the unit's click listener, which is why setQuantityKilogramValue
                // sets its listeners only after calling this method.
                quantityUnit.setOnClickListener(null)
                quantityValue.setText(weightItems.size.toString())
                quantityValue.setTextColor(quantityValue.context.getColorByAttr(R.attr.text2Color))
                quantityValue.setFocusable(false)
            }
            UnitType.KILOGRAM -> {
                quantityLabel.setText(R.string.field_part_quantity_weight_sum)
                quantityUnit.setText(R.string.product_item_unit_kg)
                quantityUnit.setTextColor(quantityUnit.context.getColorByAttr(R.attr.text2Color))
                quantityUnit.setOnClickListener(null)
                quantityValue.setText(weightItems.getSum().toStringWithComma())
                quantityValue.setTextColor(quantityValue.context.getColorByAttr(R.attr.text2Color))
                quantityValue.setFocusable(false)
            }
        }
    }

    /**
     * Each chip starts with its close icon hidden; a tap toggles the icon, and tapping the icon
     * removes the chip together with its weight.
     */
    private fun createChip(label: String): Chip {
        val chip = Chip(context)
        chip.text = label
        chip.setChipMinHeight(chip.context.resources.getDimension(R.dimen.product_weight_chip_min_height))
        chip.setChipCornerRadius(chip.context.resources.getDimension(R.dimen.product_weight_chip_corner_radius))
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(chip.context, R.color.selector_chip_weight_close))
        chip.textStartPadding = chip.context.resources.getDimension(R.dimen.product_weight_chip_text_padding)
        chip.textEndPadding = chip.context.resources.getDimension(R.dimen.product_weight_chip_text_padding)
        chip.setTextAppearanceResource(R.style.ChipTextApperance_Weight)
        chip.setTypeface(RobotoTypeFace.createMedium(chip.context))
        chip.isCloseIconVisible = false
        chip.closeIconEndPadding = chip.context.resources.getDimension(R.dimen.product_weight_chip_icon_padding)
        chip.closeIconSize = chip.context.resources.getDimension(R.dimen.product_weight_chip_icon_size)
        chip.setCloseIconResource(R.drawable.ic_close_12dp)
        chip.closeIconTint = chip.context.getColorStateListByAttr(R.attr.text2Color)
        chip.setOnCloseIconClickListener {
            removeChipView(chip)
        }
        chip.setOnClickListener {
            chip.isCloseIconVisible = !chip.isCloseIconVisible
        }
        return chip
    }

    /**
     * Gray marks a part that is already selected; see setQuantityKilogramValue.
     */
    private fun makeBackgroundQuantityGray() {
        quantityLayout.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
    }

    private fun makeBackgroundQuantityWhite() {
        quantityLayout.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
    }

    /**
     * Normalises the typed text through parsingKilogramSymbols and purgeLeadingZeros, writes the
     * result back into the same Editable, then reports it with the holder's current adapter
     * position. The watcher is detached during the replace to avoid recursion. Any Throwable from
     * parsing or from the callback is swallowed, and the watcher is re-attached in every case.
     */
    private fun parseQuantityInput(s: Editable?): Editable? {
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            val result = s.toString().parsingKilogramSymbols().purgeLeadingZeros()
            s?.replace(0, s.length, result)
            goodsQuantityCallback?.onQuantityChanged(
                s.toString(),
                adapterPosition
            )
        } catch (e: Throwable) {
        }
        quantityValue.addTextChangedListener(quantityTextWatcher)
        return s
    }

    /**
     * The value must be read before removeAt shifts the list. For weights [1.5, 2.0], removing the
     * second chip finds index 1, reports 2.0 as deleted, and recalculates from [1.5]. The hint
     * reappears only when the list becomes empty and hintChipGroupVisibility is true.
     */
    private fun removeChipView(chip: Chip) {
        val index = chipGroup.indexOfChild(chip)
        val weightValue = weightItems[index]
        weightItems.removeAt(index)
        chipGroup.removeView(chip)
        if (weightItems.isEmpty() && hintChipGroupVisibility)
            hintChipGroup.visibility = View.VISIBLE
        else
            hintChipGroup.visibility = View.GONE
        calculateWeightAmount()
        goodsQuantityCallback?.onDeletedWeightItem(weightValue)
    }

    fun hideError() {
        inputErrorText.visibility = View.GONE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.text4Color))
    }

    /**
     * Clears the texts as well as hiding the line, so a later show starts from empty fields.
     */
    fun hideSecondaryQuantityLine() {
        secondQuantityLayout.visibility = View.GONE
        secondQuantityLabel.text = ""
        secondQuantityValue.text = ""
        secondQuantityUnit.text = ""
    }

    /**
     * The indexes are chipGroup child positions and must be below the chip count; otherwise
     * getChildAt returns null and the cast throws. Marked chips get an error stroke and a visible
     * close icon, so the user can remove them straight away.
     */
    fun makeDeletingChipView(indexes: List<Int>) {
        indexes.forEach { index ->
            val chip = chipGroup.getChildAt(index) as Chip
            chip.setChipStrokeColor(chip.context.getColorStateListByAttr(R.attr.errorColor))
            chip.setChipStrokeWidth(2f)
            chip.isCloseIconVisible = true
        }
    }

    /**
     * Hides the secondary line, and showSecondaryQuantityLine refuses to show it while this error
     * is visible; hideError does not restore it.
     */
    fun setError(msg: String) {
        inputErrorText.text = msg
        inputErrorText.visibility = View.VISIBLE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
        secondQuantityLayout.visibility = View.GONE
    }

    fun setGoodsQuantityListener(listener: GoodsQuantityViewCallback) {
        goodsQuantityCallback = listener
    }

    var itemsChipsVisibility: Boolean
        get() = chipGroup.visibility == View.VISIBLE
        set(value) {
            chipGroup.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Replaces the list and the chips completely. Clearing, then adding, leaves weightItems
     * holding exactly the given weights in order, and one chip is added per weight in that same
     * order. Any previous error is hidden. The value and unit click listeners are set after
     * calculateWeightAmount, which clears the unit's listener. Each listener reads
     * this.isSelectedPart when it fires, so a later call with another flag takes effect without
     * re-registering.
     */
    fun setQuantityKilogramValue(weights: List<BigDecimal>, isSelectedPart: Boolean) {
        weightItems.removeAll(weightItems)
        weightItems.addAll(weights)
        this.isSelectedPart = isSelectedPart
        if (isSelectedPart)
            makeBackgroundQuantityGray()
        else
            makeBackgroundQuantityWhite()
        chipGroup.removeAllViews()
        hideError()
        if (weights.isEmpty())
            hintChipGroup.visibility = if (hintChipGroupVisibility) View.VISIBLE else View.GONE
        else {
            hintChipGroup.visibility = View.GONE
            weightItems.forEach {
                chipGroup.addView(createChip(context.resources.getString(R.string.field_item_kilogram, it.toStringWithComma())))
            }
        }
        calculateWeightAmount()
        quantityValue.setOnClickListener {
            if (!this.isSelectedPart) {
                goodsQuantityCallback?.onSelectedPartWeight()
            }
        }
        quantityUnit.setOnClickListener {
            if (!this.isSelectedPart) {
                goodsQuantityCallback?.onSelectedPartWeight()
            }
        }
    }

    fun setQuantityLabel(label: CharSequence) {
        quantityLabel.text = label
    }

    fun setQuantityLabel(labelRes: Int) {
        quantityLabel.setText(labelRes)
    }

    /**
     * Invalidates after swapping the adapter so the list is redrawn.
     */
    fun setReasonAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
        recyclerView.invalidate()
    }

    /**
     * Drives the reason list and its subtitle together, but the getter reads only the list's
     * visibility.
     */
    var reasonVisibility: Boolean
        get() = recyclerView.visibility == View.VISIBLE
        set(value) {
            recyclerView.visibility = if (value) View.VISIBLE else View.GONE
            defectReasonSubtitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * In editable mode the value becomes the field's text, the watcher is attached, and a tap on
     * the unit opens the keyboard on the field. In read-only mode the text is cleared and the
     * value is shown as the hint instead, with no watcher and no unit click. inputType is applied
     * only when it is given. The Done and Back keys both report the current text with the adapter
     * position, hide the keyboard and return true to consume the event.
     */
    fun setQuantityPieceValue(unitLabel: CharSequence, textValue: String?, editable: Boolean = false, inputType: Int? = null) {
        makeBackgroundQuantityWhite()
        hintChipGroup.visibility = View.GONE
        quantityLabel.setText(R.string.field_part_quantity)
        quantityUnit.text = unitLabel
        quantityUnit.setTextColor(context.getColorByAttr(if (editable) R.attr.text1Color else R.attr.text2Color))
        quantityValue.isEnabled = editable
        inputType?.let {
            quantityValue.inputType = it
        }
        if (editable) {
            // Detached before setText so that binding a value is not reported as a user edit.
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(textValue)
            quantityValue.hint = null
            quantityValue.isFocusableInTouchMode = true
            quantityValue.addTextChangedListener(quantityTextWatcher)
            quantityUnit.setOnClickListener {
                CommonUtils.showKeyboard(context, quantityValue)
                quantityValue.requestFocus()
            }
        } else {
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(null)
            quantityValue.hint = textValue
            quantityUnit.setOnClickListener(null)
        }
        quantityValue.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onDoneKeyBoard(): Boolean {
                goodsQuantityCallback?.onQuantityChanged(quantityValue.text.toString(), adapterPosition)
                CommonUtils.hideKeyboard(context, quantityValue)
                return true
            }
            override fun onBackKeyBoard(): Boolean {
                goodsQuantityCallback?.onQuantityChanged(quantityValue.text.toString(), adapterPosition)
                CommonUtils.hideKeyboard(context, quantityValue)
                return true
            }
        })
    }

    /**
     * Resolves the unit string and delegates, so both overloads behave the same way.
     */
    fun setQuantityPieceValue(@StringRes unitRes: Int, textValue: String?, editable: Boolean = false, inputType: Int? = null) {
        setQuantityPieceValue(context.getString(unitRes), textValue, editable, inputType)
    }

    fun getErrorText(): String = inputErrorText.text.toString()

    enum class InputErrorType {
        INPUT_ERROR_MORE_ORDERED,
        INPUT_ERROR_MORE_POSSIBLE,
        INPUT_ERROR_ZERO_COUNT,
        INPUT_ERROR_QUANTITY_OVERLOAD
    }

    /**
     * A null type leaves the current error state untouched. MORE_ORDERED and QUANTITY_OVERLOAD
     * show the same message.
     */
    fun showError(type: InputErrorType?) {
        type?.let {
            when (it) {
                InputErrorType.INPUT_ERROR_ZERO_COUNT -> setError(context.resources.getString(R.string.field_quantity_input_error_defect_zero))
                InputErrorType.INPUT_ERROR_MORE_POSSIBLE -> setError(context.resources.getString(R.string.field_quantity_input_error_quantity_possible))
                InputErrorType.INPUT_ERROR_MORE_ORDERED -> setError(context.resources.getString(R.string.field_quantity_input_error_quantity_overflow))
                InputErrorType.INPUT_ERROR_QUANTITY_OVERLOAD -> setError(context.resources.getString(R.string.field_quantity_input_error_quantity_overflow))
            }
        }
    }

    /**
     * Does nothing while an error is visible; because of this early return, the following GONE
     * assignment only ever applies to an error that is already hidden.
     */
    fun showSecondaryQuantityLine(textLabel: CharSequence, value: String, unitLabel: CharSequence) {
        if (inputErrorText.visibility == View.VISIBLE) return
        inputErrorText.visibility = View.GONE
        secondQuantityLayout.visibility = View.VISIBLE
        secondQuantityLabel.text = textLabel
        secondQuantityValue.text = value
        secondQuantityUnit.text = unitLabel
    }

    fun showSecondaryQuantityLine(@StringRes textResLabel: Int, value: String, @StringRes unitRes: Int) {
        showSecondaryQuantityLine(context.getString(textResLabel), value, context.getString(unitRes))
    }

    interface GoodsQuantityViewCallback {
        fun onQuantityChanged(value: String?, position: Int)
        fun onSelectedPartWeight()
        fun onDeletedWeightItem(item: BigDecimal)
    }

    /**
     * Gives empty defaults for the weight events, so piece-only users need to implement only
     * onQuantityChanged.
     */
    interface GoodsQuantityViewSimpleCallback : GoodsQuantityViewCallback {
        override fun onSelectedPartWeight() {}
        override fun onDeletedWeightItem(item: BigDecimal) {}
    }
}
