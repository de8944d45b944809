/*
 * Binds one quantity row of a RecyclerView, which shows either a piece count in an input field or
 * a list of kilogram weights as chips with their total. In piece mode the field is editable or
 * read-only; edits pass through a text watcher that rewrites the text and reports it, with the
 * adapter position, to the callback. In weight mode, weightItems and the chips in chipGroup are
 * kept in the same order, so a chip's index picks the weight to drop when it is closed. Errors
 * show as a message plus a divider colour until hideError resets them. Events reach the owner only
 * after setGoodsQuantityListener; before that they are silently dropped.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartQuantityBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectReasonAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSum
import ru.calvotor.darkstore.featuresupply.legacy.presentation.parsingKilogramSymbols
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma

open class GoodsPartQuantityViewHolder(
    binding: FieldGoodsPartQuantityBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Lazy, so the root view's context is read on first use rather than at construction.
     */
    val context: Context by lazy { binding.root.context }

    private val quantityLayout: ViewGroup by lazy { binding.partQuantityLayout }
    private val quantityLabel by lazy { binding.quantityLabel }
    private val quantityValue by lazy { binding.partQuantityValue }
    private val quantityUnit: TextView by lazy { binding.partQuantityUnit }
    private val chipGroup by lazy { binding.itemsChipGroup }
    private val hintChipGroup by lazy { binding.hintChipGroup }
    private val inputErrorText: TextView by lazy { binding.inputError }
    private val divider by lazy { binding.interactDivider }
    private val recyclerView by lazy { binding.recyclerView }
    private val defectReasonSubtitle by lazy { binding.defectReason }

    /**
     * Holds a copy of the weights, in the same order as the chips, because removeChipView removes
     * by chip index.
     */
    private val weightItems = mutableListOf<BigDecimal>()
    /**
     * Set only by setQuantityKilogramValue; while true, taps on the quantity layout do not call
     * onSelectedPartWeight.
     */
    private var isSelectedPart = false
    private var goodsQuantityCallback: GoodsQuantityViewCallback? = null

    init {
        quantityValue.setImeDone()
        // Tapping the row asks the owner to select this part's weight, unless it is already the
        // selected part.
        quantityLayout.setOnClickListener {
            if (!isSelectedPart) {
                goodsQuantityCallback?.onSelectedPartWeight()
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Puts the row in piece mode: unit visible, weight hint chips hidden, background reset;
     * inputType is changed only when one is given.
     */
    fun setQuantityPieceValue(
        @StringRes unitRes: Int,
        textValue: String?,
        editable: Boolean = false,
        inputType: Int? = null
    ) {
        makeBackgroundQuantityWhite()
        hintChipGroup.visibility = View.GONE
        quantityLabel.setText(R.string.supply_field_part_quantity)
        quantityUnit.setText(unitRes)
        quantityUnit.visibility = View.VISIBLE
        quantityUnit.setTextColor(
            getColorByAttr(
                context,
                if (editable) R.attr.text1Color else R.attr.text2Color
            )
        )
        quantityValue.isEnabled = editable
        inputType?.let { quantityValue.inputType = it }
        // The watcher is detached around setText so that binding a value does not run
        // parseQuantityInput and report a change; it is attached again afterwards.
        if (editable) {
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(textValue)
            quantityValue.hint = null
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
        // Replaces any earlier callback; both the back and done keys report the current text, hide
        // the keyboard and return true.
        quantityValue.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onBackKeyBoard(): Boolean {
                goodsQuantityCallback?.onQuantityChanged(
                    quantityValue.text.toString(),
                    adapterPosition
                )
                CommonUtils.hideKeyboard(context, quantityValue)
                return true
            }

            override fun onDoneKeyBoard(): Boolean {
                goodsQuantityCallback?.onQuantityChanged(
                    quantityValue.text.toString(),
                    adapterPosition
                )
                CommonUtils.hideKeyboard(context, quantityValue)
                return true
            }
        })
    }

    /**
     * Puts the row in weight mode with a disabled field showing the sum; the list is copied into
     * weightItems, so later changes by the caller do not affect the chips.
     */
    fun setQuantityKilogramValue(weights: List<BigDecimal>, isSelectedPart: Boolean) {
        weightItems.clear()
        weightItems.addAll(weights)
        this.isSelectedPart = isSelectedPart
        quantityValue.setTextColor(getColorByAttr(context, R.attr.text3Color))
        if (this.isSelectedPart) makeBackgroundQuantityGray() else makeBackgroundQuantityWhite()
        hideError()
        chipGroup.removeAllViews()
        quantityLabel.setText(R.string.supply_field_part_weight_sum)
        quantityValue.isEnabled = false
        quantityUnit.visibility = View.GONE
        quantityUnit.setOnClickListener(null)
        // With no weights, the hint chips are shown instead of weight chips.
        if (weights.isEmpty()) {
            hintChipGroup.visibility = View.VISIBLE
        } else {
            hintChipGroup.visibility = View.GONE
            // One chip per weight, added in list order so that chip index equals list index.
            weights.forEach { weight: BigDecimal? ->
                chipGroup.addView(createChip(context.resources
                    .getString(R.string.supply_item_kilogram, weight?.toStringWithComma())))
            }
        }
        calculateWeightSum()
    }

    fun setReasonVisibility(value: Boolean) {
        recyclerView.visibility = if (value) View.VISIBLE else View.GONE
        defectReasonSubtitle.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setItemsChipsVisibility(value: Boolean) {
        chipGroup.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    fun getItemsChipsVisibility() = chipGroup.visibility == View.VISIBLE

    fun getReasonVisibility() = recyclerView.visibility == View.VISIBLE

    /**
     * Clears what setError shows and returns the divider to its normal colour.
     */
    fun hideError() {
        inputErrorText.visibility = View.GONE
        divider.setBackgroundColor(getColorByAttr(context, R.attr.text4Color))
    }

    fun setDefectReasonAdapter(adapter: SupplyGoodsDefectReasonAdapter) {
        recyclerView.adapter = adapter
        // Sets the adapter for the defect reasons that setReasonVisibility shows or hides.
        recyclerView.invalidate()
    }

    fun setGoodsQuantityListener(listener: GoodsQuantityViewCallback) {
        goodsQuantityCallback = listener
    }

    /**
     * Writes the formatted sum of weightItems into the field. The watcher is removed first and not
     * re-added, so it stays detached until setQuantityPieceValue binds an editable value.
     */
    private fun calculateWeightSum() {
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        quantityValue.setText(context.resources
            .getString(R.string.supply_item_kilogram, weightItems.getSum().toStringWithComma())
        )
    }

    /**
     * Builds a weight chip with its close icon hidden; a tap on the chip toggles the icon, and a
     * tap on the icon removes the chip and its weight.
     */
    private fun createChip(text: String): Chip {
        return Chip(context).apply {
            this.text = text
            chipMinHeight = context.resources.getDimension(R.dimen.weight_chip_min_height)
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(R.dimen.weight_chip_corner_radius)
                )
                .build()
            chipBackgroundColor =
                ContextCompat.getColorStateList(context, R.color.selector_chip_weight_close)
            textStartPadding = context.resources.getDimension(R.dimen.weight_chip_text_padding)
            textEndPadding = context.resources.getDimension(R.dimen.weight_chip_text_padding)
            setTextAppearanceResource(R.style.ChipTextApperance_Weight)
            typeface = RobotoTypeFace.createMedium(context)
            isCloseIconVisible = false
            closeIconEndPadding = context.resources.getDimension(R.dimen.weight_chip_icon_padding)
            closeIconSize = context.resources.getDimension(R.dimen.weight_chip_icon_size)
            setCloseIconResource(R.drawable.ic_close_12dp)
            closeIconTint = getColorStateListByAttr(context, R.attr.text2Color)
            setOnCloseIconClickListener {
                removeChipView(this)
            }

            setOnClickListener {
                isCloseIconVisible = isCloseIconVisible.not()
            }
        }
    }

    /**
     * Hands the rewritten Editable from parseQuantityInput to the base class.
     */
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(parseQuantityInput(s))
        }
    }

    private fun parseQuantityInput(s: Editable?): Editable? {
        // The watcher is detached so that rewriting the text does not trigger it again
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            val text = s.toString().parsingKilogramSymbols()
            // Replaces the whole text in place with the normalized form, then reports the result.
            s?.replace(0, s.length, text)
            goodsQuantityCallback?.onQuantityChanged(s.toString(), adapterPosition)
        } catch (ignored: Throwable) {
        }
        quantityValue.addTextChangedListener((quantityTextWatcher))
        return s
    }

    /**
     * The index must be read before removeView, since afterwards indexOfChild returns -1. For
     * example, closing the second of three chips removes weightItems[1]. The sum and hint are then
     * refreshed, and the callback receives weightItems itself, not a copy.
     */
    private fun removeChipView(chip: Chip) {
        weightItems.removeAt(chipGroup.indexOfChild(chip))
        chipGroup.removeView(chip)
        if (weightItems.isNullOrEmpty()) {
            hintChipGroup.visibility = View.VISIBLE
        } else hintChipGroup.visibility = View.GONE
        calculateWeightSum()
        goodsQuantityCallback?.onDeleteWeightItem(weightItems)
    }

    /**
     * The message stays visible and the divider keeps the error colour until hideError.
     */
    private fun setError(errorMessage: String) {
        inputErrorText.apply {
            text = errorMessage
            visibility = View.VISIBLE
        }
        divider.setBackgroundColor(getColorByAttr(context, R.attr.errorColor))
    }

    /**
     * A null type does nothing. MORE_ORDERED and QUANTITY_OVERLOAD show the same overflow message.
     */
    fun showError(type: InputErrorType?) {
        when (type) {
            InputErrorType.INPUT_ERROR_MORE_ORDERED -> {
                setError(context.resources
                    .getString(R.string.supply_input_error_quantity_overflow))
            }
            InputErrorType.INPUT_ERROR_MORE_POSSIBLE -> {
                setError(context.resources
                    .getString(R.string.supply_input_error_quantity_possible))
            }
            InputErrorType.INPUT_ERROR_ZERO_COUNT -> {
                setError(context.resources.getString(R.string.supply_input_error_defect_zero))
            }
            InputErrorType.INPUT_ERROR_QUANTITY_OVERLOAD -> {
                setError(context.resources.getString(R.string.supply_input_error_quantity_overflow))
            }
            else -> {}
        }
    }

    /**
     * Gray marks the part that is currently selected in weight mode.
     */
    private fun makeBackgroundQuantityGray() {
        quantityLayout.setBackgroundColor(
            getColorByAttr(context, R.attr.backgroundShadowColor)
        )
    }

    /**
     * Used for unselected weight rows and for every piece row.
     */
    private fun makeBackgroundQuantityWhite() {
        quantityLayout.setBackgroundColor(
            getColorByAttr(context, R.attr.calvotorTransparentColor)
        )
    }

    enum class InputErrorType {
        INPUT_ERROR_MORE_ORDERED, INPUT_ERROR_MORE_POSSIBLE, INPUT_ERROR_ZERO_COUNT, INPUT_ERROR_QUANTITY_OVERLOAD
    }

    /**
     * Implemented by the owner of the row. onQuantityChanged receives the raw field text and the
     * holder's adapterPosition at the time of the event.
     */
    interface GoodsQuantityViewCallback {
        fun onQuantityChanged(count: String?, adapterPosition: Int)
        fun onSelectedPartWeight()
        fun onDeleteWeightItem(weights: List<BigDecimal>)
    }
}
