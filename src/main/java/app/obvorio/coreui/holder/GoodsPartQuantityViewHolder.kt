/*
 * Binds one row of a goods list where a maintainer enters or views a quantity, either as a typed
 * piece count or as a set of weight chips whose count or total fills the quantity field. Typed
 * text passes through quantityTextWatcher into parseQuantityInput, which cleans it and reports it
 * to the GoodsQuantityViewCallback. Weight data enters through setQuantityKilogramValue, which
 * builds one chip per weight and then calls calculateWeightAmount. Removing a chip updates
 * weightItems and the shown quantity, then reports the weight to the callback. Errors and the
 * secondary quantity line share space: setError hides the secondary line, and
 * showSecondaryQuantityLine does nothing while an error is visible.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldProductPartQuantityBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.utils.extentions.getSum
import app.obvorio.coreui.utils.extentions.parsingKilogramSymbols
import app.obvorio.coreui.utils.extentions.purgeLeadingZeros
import app.obvorio.coreui.utils.extentions.toStringWithComma
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.RobotoTypeFace
import app.obvorio.coreui.widget.TextWatcherAdapter
import com.google.android.material.chip.Chip
import java.math.BigDecimal

class GoodsPartQuantityViewHolder(binding: FieldProductPartQuantityBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }

    private val quantityLayout by lazy { binding.partQuantityLayout }
    private val quantityLabel by lazy { binding.quantityLabel }
    private val quantityValue by lazy { binding.partQuantityValue }
    private val quantityUnit by lazy { binding.partQuantityUnit }

    private val secondQuantityLayout by lazy { binding.secondQuantityContent }
    private val secondQuantityLabel by lazy { binding.secondQuantityLabel }
    private val secondQuantityValue by lazy { binding.secondQuantityValue }
    private val secondQuantityUnit by lazy { binding.secondQuantityUnit }

    private val chipGroup by lazy { binding.itemsChipGroup }
    private val hintChipGroup by lazy { binding.hintChipGroup }

    private val inputErrorText by lazy { binding.inputError }
    private val divider by lazy { binding.interactDivider }
    private val recyclerView by lazy { binding.recyclerView }
    private val defectReasonSubtitle by lazy { binding.defectReason }

    /**
     * Holds the weights in the same order as the chips in chipGroup, so a chip's child index is
     * also its index here; removeChipView relies on this.
     */
    private val weightItems = ArrayList<BigDecimal>()

    /**
     * When true, taps on the quantity layout are ignored and the layout is drawn gray.
     */
    private var isSelectedPart = false
    private var goodsQuantityCallback: GoodsQuantityViewCallback? = null
    /**
     * Read by calculateWeightAmount, so set it before calling setQuantityKilogramValue; PIECE
     * shows the number of weights, KILOGRAM shows their sum.
     */
    var weightAmountType: UnitType = UnitType.PIECE

    /**
     * Hands the edited text to parseQuantityInput, which detaches this watcher while it rewrites
     * the text, so the rewrite does not call back into here.
     */
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(p0: Editable?) {
            super.afterTextChanged(parseQuantityInput(p0))
        }
    }

    enum class InputErrorType() {
        INPUT_ERROR_MORE_ORDERED,
        INPUT_ERROR_MORE_POSSIBLE,
        INPUT_ERROR_ZERO_COUNT,
        INPUT_ERROR_QUANTITY_OVERLOAD,
    }

    enum class UnitType() {
        PIECE, KILOGRAM
    }

    init {
        quantityValue.setImeDone()
        // Asks the callback to select this part only when it is not already selected.
        quantityLayout.setOnClickListener {
            if (!isSelectedPart) {
                goodsQuantityCallback?.onSelectedPartWeight()
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * In editable mode textValue becomes the field's text; otherwise the field is cleared and
     * textValue is shown only as a hint. inputType is applied only when given.
     */
    fun setQuantityPieceValue(
        @StringRes unitRes: Int,
        textValue: String?,
        editable: Boolean = false,
        inputType: Int? = null
    ) {
        makeBackgroundQuantityWhite()
        hintChipGroup.visibility = View.GONE

        quantityLabel.setText(R.string.field_part_quantity)
        quantityUnit.setText(unitRes)
        quantityUnit.setTextColor(
            getColorByAttr(
                context,
                if (editable) R.attr.text1Color else R.attr.text2Color
            )
        )

        quantityValue.isEnabled = editable
        inputType?.let { quantityValue.inputType = it }
        if (editable) {
            // The watcher is detached before setText and attached again after it, so loading the
            // initial value is not reported as user input.
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(textValue)
            quantityValue.hint = null
            quantityValue.addTextChangedListener(quantityTextWatcher)

            // Tapping the unit label opens the keyboard on the value field, but only while the
            // field is editable.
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

        // Both the back key and the Done key report the current text with this row's adapter
        // position, hide the keyboard and return true.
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

    fun hideSecondaryQuantityLine() {
        secondQuantityLayout.visibility = View.GONE
        secondQuantityLabel.text = ""
        secondQuantityValue.text = ""
        secondQuantityUnit.text = ""
    }

    fun showSecondaryQuantityLine(
        @StringRes textResLabel: Int,
        value: String,
        @StringRes unitRes: Int
    ) {
        // An error message and the secondary line do not show together; once an error is visible,
        // hideError must run first before this line can appear.
        if (inputErrorText.visibility == View.VISIBLE) return

        inputErrorText.visibility = View.GONE
        secondQuantityLayout.visibility = View.VISIBLE
        secondQuantityLabel.text = context.getString(textResLabel)
        secondQuantityValue.text = value
        secondQuantityUnit.text = context.getString(unitRes)
    }

    /**
     * Replaces the stored weights with the given list, resets chips and errors, and rebuilds one
     * chip per weight. An empty list shows the hint group instead of chips.
     */
    fun setQuantityKilogramValue(weights: List<BigDecimal>, isSelected: Boolean) {
        weightItems.let {
            it.removeAll(it)
            it.addAll(weights)
        }
        isSelectedPart = isSelected
        if (isSelectedPart) makeBackgroundQuantityGray() else makeBackgroundQuantityWhite()

        chipGroup.removeAllViews()
        hideError()

        if (weights.isEmpty())
            hintChipGroup.visibility = View.VISIBLE
        else {
            hintChipGroup.visibility = View.GONE
            weightItems.forEach {
                chipGroup.addView(
                    createChip(
                        context.resources.getString(
                            R.string.field_item_kilogram,
                            it.toStringWithComma()
                        )
                    )
                )
            }
        }

        // Rewrites the quantity field from the new weights and locks it against typing.
        calculateWeightAmount()
    }

    fun setReasonVisibility(value: Boolean) {
        recyclerView.visibility = if (value) View.VISIBLE else View.GONE
        defectReasonSubtitle.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun getReasonVisibility(): Boolean {
        return recyclerView.visibility == View.VISIBLE
    }

    /**
     * invalidate asks the view to redraw after the adapter is swapped.
     */
    fun setReasonAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        recyclerView.adapter = adapter
        recyclerView.invalidate()
    }

    fun setItemsChipsVisibility(value: Boolean) {
        chipGroup.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun getItemsChipsVisibility(): Boolean {
        return chipGroup.visibility == View.VISIBLE
    }

    fun setGoodsQuantityListener(listener: GoodsQuantityViewCallback) {
        goodsQuantityCallback = listener
    }

    /**
     * A null type does nothing. INPUT_ERROR_MORE_ORDERED and INPUT_ERROR_QUANTITY_OVERLOAD show
     * the same overflow message.
     */
    fun showError(errorType: InputErrorType?) {
        errorType?.let {
            when (it) {
                InputErrorType.INPUT_ERROR_MORE_ORDERED -> {
                    val text =
                        context.resources.getString(R.string.field_quantity_input_error_quantity_overflow)
                    setError(text)
                }
                InputErrorType.INPUT_ERROR_MORE_POSSIBLE -> {
                    val text =
                        context.resources.getString(R.string.field_quantity_input_error_quantity_possible)
                    setError(text)
                }
                InputErrorType.INPUT_ERROR_ZERO_COUNT -> {
                    val text =
                        context.resources.getString(R.string.field_quantity_input_error_defect_zero)
                    setError(text)
                }
                InputErrorType.INPUT_ERROR_QUANTITY_OVERLOAD -> {
                    val text =
                        context.resources.getString(R.string.field_quantity_input_error_quantity_overflow)
                    setError(text)
                }
            }
        }
    }

    /**
     * Shows the message, colors the divider with the error color and hides the secondary quantity
     * line.
     */
    fun setError(msg: String) {
        inputErrorText.let {
            it.text = msg
            it.visibility = View.VISIBLE
        }

        divider.setBackgroundColor(getColorByAttr(context, R.attr.errorColor))
        secondQuantityLayout.visibility = View.GONE
    }

    /**
     * Restores the divider to text4Color but leaves the secondary line hidden; it returns only
     * through showSecondaryQuantityLine.
     */
    fun hideError() {
        inputErrorText.visibility = View.GONE
        divider.setBackgroundColor(getColorByAttr(context, R.attr.text4Color))
    }

    /**
     * Each index must name an existing child of chipGroup, because getChildAt's result is cast
     * straight to Chip. Marked chips get a 2f error-colored stroke and a visible close icon.
     */
    fun makeDeletingChipView(indexes: List<Int>) {
        indexes.forEach { index ->
            (chipGroup.getChildAt(index) as Chip).apply {
                setChipStrokeColor(getColorStateListByAttr(context, R.attr.errorColor))
                chipStrokeWidth = 2f
                isCloseIconVisible = true
            }
        }
    }

    private fun makeBackgroundQuantityWhite() {
        quantityLayout.setBackgroundColor(getColorByAttr(context, R.attr.calvotorTransparentColor))
    }

    private fun makeBackgroundQuantityGray() {
        quantityLayout.setBackgroundColor(getColorByAttr(context, R.attr.backgroundShadowColor))
    }

    interface GoodsQuantityViewCallback {
        fun onQuantityChanged(value: String?, adapterPosition: Int)

        fun onDeletedWeightItem(item: BigDecimal)

        fun onSelectedPartWeight()
    }

    /**
     * The watcher is detached first so that the setText calls below are not reported as typed
     * input. It stays detached afterwards; only parseQuantityInput or setQuantityPieceValue in
     * editable mode attaches it again.
     */
    private fun calculateWeightAmount() {
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        when (weightAmountType) {
            UnitType.PIECE -> {
                quantityLabel.setText(R.string.field_part_quantity)

                quantityUnit.apply {
                    setText(R.string.product_item_unit_pc)
                    setTextColor(getColorByAttr(context, R.attr.text2Color))
                    setOnClickListener(null)
                }

                quantityValue.apply {
                    // In PIECE mode the quantity is the number of weights, for example weights
                    // 1.2, 0.5 and 3 show as 3.
                    setText(weightItems.size.toString())
                    setTextColor(getColorByAttr(context, R.attr.text2Color))
                    isEnabled = false
                }
            }
            UnitType.KILOGRAM -> {
                quantityLabel.setText(R.string.field_part_quantity_weight_sum)

                quantityUnit.apply {
                    setText(R.string.product_item_unit_kg)
                    setTextColor(getColorByAttr(context, R.attr.text2Color))
                    setOnClickListener(null)
                }

                quantityValue.apply {
                    setText(
                        resources.getString(
                            R.string.field_item_kilogram,
                            getSum(weightItems).toStringWithComma()
                        )
                    )
                    setTextColor(getColorByAttr(context, R.attr.text2Color))
                    isEnabled = false
                }
            }
        }
    }

    /**
     * Chips start with the close icon disabled. Tapping a chip toggles it, and tapping the icon
     * removes the chip through removeChipView.
     */
    private fun createChip(weight: String): Chip {
        return Chip(context).apply {
            text = weight
            chipMinHeight = resources.getDimension(R.dimen.product_weight_chip_min_height)
            chipCornerRadius = resources.getDimension(R.dimen.product_weight_chip_corner_radius)
            chipBackgroundColor = ContextCompat.getColorStateList(
                context, R.color.selector_chip_weight_close
            )
            textStartPadding = resources.getDimension(R.dimen.product_weight_chip_text_padding)
            textEndPadding = resources.getDimension(R.dimen.product_weight_chip_text_padding)
            setTextAppearanceResource(R.style.ChipTextApperance_Weight)
            typeface = RobotoTypeFace.createMedium(context)
            isCloseIconEnabled = false
            closeIconEndPadding =
                resources.getDimension(R.dimen.product_weight_chip_icon_padding)
            closeIconSize = resources.getDimension(R.dimen.product_weight_chip_icon_size)
            closeIconTint = getColorStateListByAttr(context, R.attr.text2Color)
            setCloseIconResource(R.drawable.ic_close_12dp)
            setOnCloseIconClickListener { removeChipView(this) }
            setOnClickListener { isCloseIconEnabled = !isCloseIconEnabled }
        }
    }

    private fun removeChipView(chip: Chip) {
        // The chip's position in the group picks the matching weight. For example, with weights
        // 1.2, 0.5 and 3.0, closing the second chip gives index 1, removes 0.5 and leaves 1.2 and
        // 3.0, so PIECE mode then shows 2.
        val chipIndex = chipGroup.indexOfChild(chip)
        val weight = weightItems[chipIndex]
        weightItems.removeAt(chipIndex)
        chipGroup.removeView(chip)

        // The hint group returns once the last chip is gone.
        if (weightItems.isEmpty())
            hintChipGroup.visibility = View.VISIBLE
        else
            hintChipGroup.visibility = View.GONE

        calculateWeightAmount()
        // The callback runs last, after the list, chips and quantity field already reflect the
        // removal.
        goodsQuantityCallback?.onDeletedWeightItem(weight)
    }

    /**
     * Detaches the watcher so that the replace call does not trigger afterTextChanged again. It
     * then normalizes the text with parsingKilogramSymbols and purgeLeadingZeros, writes it back
     * in place and reports it with this row's adapter position.
     */
    private fun parseQuantityInput(editable: Editable?): Editable? {
        quantityValue.removeTextChangedListener(quantityTextWatcher)

        try {
            val input = editable.toString()
                .parsingKilogramSymbols()
                .purgeLeadingZeros()

            editable?.replace(0, editable.length, input)

            goodsQuantityCallback?.onQuantityChanged(editable.toString(), adapterPosition)
        } catch (e: Throwable) {
            // Input that cannot be parsed is left unchanged
        }

        // Runs even when the try block throws, so typing still reaches the watcher after a failed
        // parse.
        quantityValue.addTextChangedListener(quantityTextWatcher)
        return editable
    }
}
