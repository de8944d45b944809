/*
 * A RecyclerView view holder that shows one quantity field for a goods part in one of two modes.
 * In weight mode, a list of weights appears as removable chips and their sum fills a disabled
 * field. In piece mode, a unit label and an editable or read-only text field are shown. User
 * actions reach the owner only through GoodsQuantityViewCallback, which must be set with
 * setGoodsQuantityListener first, because every call is null-safe and events before that are
 * silently dropped. weightItems is kept in the same order as the chip views, because chip removal
 * converts a chip's child index into a list index.
 */
package app.obvorio.featuresupply.presentation.holder

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.HiveAppTextView
import app.obvorio.coreui.widget.RobotoTypeFace
import app.obvorio.coreui.widget.TextWatcherAdapter
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldGoodsPartQuantityBinding
import app.obvorio.featuresupply.presentation.getSum
import app.obvorio.featuresupply.presentation.parsingKilogramSymbols
import app.obvorio.featuresupply.presentation.toStringWithComma
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectReasonAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.math.BigDecimal

class GoodsPartQuantityViewHolder(binding: FieldGoodsPartQuantityBinding) : AbstractAdapter.ViewHolder(binding.root) {
    val context: Context by lazy { binding.root.context }
    private val rootView: View by lazy { binding.root }
    private val quantityLayout: ViewGroup by lazy { binding.partQuantityLayout }
    private val quantityLabel: HiveAppTextView by lazy { binding.quantityLabel }
    private val quantityValue: HiveAppEditText by lazy { binding.partQuantityValue }
    private val quantityUnit: TextView by lazy { binding.partQuantityUnit }
    private val chipGroup: ChipGroup by lazy { binding.itemsChipGroup }
    private val hintChipGroup: HiveAppTextView by lazy { binding.hintChipGroup }
    private val inputErrorText: TextView by lazy { binding.inputError }
    private val divider: View by lazy { binding.interactDivider }
    private val recyclerView: RecyclerView by lazy { binding.recyclerView }
    private val defectReasonSubtitle: HiveAppTextView by lazy { binding.defectReason }

    /**
     * Index i here matches the chip at child index i in chipGroup, and removeChipView relies on
     * that. Only setQuantityKilogramValue and removeChipView change it.
     */
    private val weightItems = mutableListOf<BigDecimal>()
    private var goodsQuantityCallback: GoodsQuantityViewCallback? = null
    /**
     * Set on each weight bind. While it is true, taps on the quantity row do not call
     * onSelectedPartWeight.
     */
    private var isSelectedPart = false

    /**
     * Sends every edit through parseQuantityInput, which rewrites the text in place and returns
     * the same Editable to the base adapter.
     */
    private val quantityTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) =
            super.afterTextChanged(parseQuantityInput(s))
    }


    /**
     * Runs once per holder, not per bind. The click listener reads isSelectedPart at tap time, so
     * it follows the latest bind.
     */
    init {
        quantityValue.setImeDone()
        quantityLayout.setOnClickListener {
            if (!isSelectedPart) goodsQuantityCallback?.onSelectedPartWeight()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Writes the sum of weightItems, formatted by toStringWithComma, into the kilogram string. It
     * is called after every rebuild and chip removal, so the field always matches the chips.
     */
    private fun calculateWeightSum() {
        quantityValue.setText(
            context.resources.getString(
                R.string.supply_item_kilogram,
                weightItems.getSum().toStringWithComma()
            )
        )
    }

    /**
     * The close icon starts hidden. The first tap on a chip shows it, a second tap hides it, and
     * only a tap on the shown icon removes the chip, so deleting takes two taps.
     */
    private fun createChip(stringValue: String?): Chip {
        return Chip(context).apply {
            text = stringValue
            chipMinHeight = context.resources.getDimension(R.dimen.weight_chip_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.weight_chip_corner_radius)
            chipBackgroundColor = ContextCompat.getColorStateList(
                context, R.color.selector_chip_weight_close
            )
            textStartPadding =
                context.resources.getDimension(R.dimen.weight_chip_text_padding)
            textEndPadding =
                context.resources.getDimension(R.dimen.weight_chip_text_padding)
            setTextAppearanceResource(R.style.ChipTextApperance_Weight)
            typeface = RobotoTypeFace.createMedium(context)
            isCloseIconEnabled = false
            closeIconEndPadding = context.resources.getDimension(R.dimen.weight_chip_icon_padding)
            closeIconSize = context.resources.getDimension(R.dimen.weight_chip_icon_size)
            closeIconResource = R.drawable.ic_close_12dp
            closeIconTint = context.getColorStateListByAttr(R.attr.text2Color)
            setOnCloseIconClickListener {
                removeChipView(this)
            }
            setOnClickListener {
                isCloseIconEnabled = !isCloseIconEnabled
            }
        }
    }

    /**
     * Gray marks the part as the selected one, and setQuantityKilogramValue picks this colour when
     * isSelected is true.
     */
    private fun makeBackgroundQuantityGray() =
        quantityLayout.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))

    private fun makeBackgroundQuantityWhite() =
        quantityLayout.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))

    // The watcher is detached while the text is rewritten so the edit doesn't retrigger it
    private fun parseQuantityInput(s: Editable?): Editable? {
        // Replaces the whole content with the parsingKilogramSymbols result, then reports the
        // cleaned text together with the holder's current adapter position.
        quantityValue.removeTextChangedListener(quantityTextWatcher)
        try {
            val str = parsingKilogramSymbols(s.toString())
            s?.replace(0, s.length, str)
            goodsQuantityCallback?.onQuantityChanged(s.toString(), adapterPosition)
        } catch (t: Throwable) {
        }
        // Reattached after the try/catch, so the watcher is restored even when parsing or the
        // callback throws.
        quantityValue.addTextChangedListener(quantityTextWatcher)
        return s
    }

    /**
     * The index must be read before removeView, because indexOfChild returns -1 once the chip is
     * no longer a child, and removeAt(-1) would throw.
     */
    private fun removeChipView(chip: Chip) {
        weightItems.removeAt(chipGroup.indexOfChild(chip))
        chipGroup.removeView(chip)
        // Shows the hint once the last chip is gone, matching the empty case in
        // setQuantityKilogramValue.
        if (weightItems.isEmpty()) {
            hintChipGroup.visibility = View.VISIBLE
        } else {
            hintChipGroup.visibility = View.GONE
        }
        calculateWeightSum()
        // Passes weightItems itself, not a copy, so later binds or removals change the list the
        // owner received.
        goodsQuantityCallback?.onDeleteWeightItem(weightItems)
    }

    /**
     * The divider takes the error colour while the message shows. hideError restores text4Color.
     */
    private fun setError(msg: String) {
        inputErrorText.setText(msg)
        inputErrorText.visibility = View.VISIBLE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.errorColor))
    }

    fun setGoodsQuantityListener(listener: GoodsQuantityViewCallback) {
        goodsQuantityCallback = listener
    }

    /**
     * Weight mode: the field is disabled and shows only the sum, and the unit label is hidden.
     * Example: weights 1.5 and 2.25 give two chips and a sum of 3.75, which is passed to
     * toStringWithComma.
     */
    fun setQuantityKilogramValue(
        weights: List<BigDecimal>,
        isSelected: Boolean,
    ) {
        // Cleared first because the holder is reused. If weights were this same list, clearing
        // would leave it empty before addAll.
        weightItems.removeAll { true }
        weightItems.addAll(weights)
        isSelectedPart = isSelected
        quantityValue.setTextColor(context.getColorByAttr(R.attr.text3Color))
        if (isSelectedPart)
            makeBackgroundQuantityGray()
        else
            makeBackgroundQuantityWhite()
        hideError()
        // Old chips are removed before rebuilding, so child indices line up with weightItems
        // again.
        chipGroup.removeAllViews()
        quantityLabel.setText(R.string.supply_field_part_weight_sum)
        quantityValue.isEnabled = false
        quantityUnit.visibility = View.GONE
        quantityUnit.setOnClickListener(null)
        if (weights.isEmpty()) {
            hintChipGroup.visibility = View.VISIBLE
        } else {
            hintChipGroup.visibility = View.GONE
            weights.forEach { weight ->
                chipGroup.addView(
                    createChip(
                        context.resources.getString(
                            R.string.supply_item_kilogram,
                            weight.toStringWithComma()
                        )
                    )
                )
            }
        }
        calculateWeightSum()
    }

    /**
     * Piece mode. An editable field gets textValue as its text. A read-only field stays empty and
     * shows textValue as the hint instead.
     */
    fun setQuantityPieceValue(
        @StringRes unitRes: Int,
        textValue: String?,
        editable: Boolean = false,
        inputType: Int? = null,
    ) {
        makeBackgroundQuantityWhite()
        hintChipGroup.visibility = View.GONE
        quantityLabel.setText(R.string.supply_field_part_quantity)
        quantityUnit.setText(unitRes)
        quantityUnit.visibility = View.VISIBLE
        quantityUnit.setTextColor(
            context.getColorByAttr(
                if (editable) R.attr.text1Color else R.attr.text2Color
            )
        )
        quantityValue.isEnabled = editable
        // The input type is changed only when one is given; otherwise the type from an earlier
        // bind stays in place.
        inputType?.let(quantityValue::setInputType)
        if (editable) {
            // Detached around setText, so filling the field from code does not call
            // onQuantityChanged. It is reattached only in the editable branch.
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(textValue)
            quantityValue.hint = null
            quantityValue.addTextChangedListener(quantityTextWatcher)
            quantityUnit.setOnClickListener {
                CommonUtils.showKeyboard(context, quantityValue)
                quantityValue.requestFocus()
            }
        } else {
            // The watcher stays detached here, so a read-only field never reports changes through
            // it.
            quantityValue.removeTextChangedListener(quantityTextWatcher)
            quantityValue.setText(null)
            quantityValue.hint = textValue
            quantityUnit.setOnClickListener(null)
        }
        // Back and Done both report the field's current text and hide the keyboard. This also
        // reports values that the watcher already delivered.
        quantityValue.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onBackKeyBoard(): Boolean {
                goodsQuantityCallback?.onQuantityChanged(
                    quantityValue.text.toString(),
                    adapterPosition,
                )
                CommonUtils.hideKeyboard(context, quantityValue)
                return true
            }

            override fun onDoneKeyBoard(): Boolean {
                goodsQuantityCallback?.onQuantityChanged(
                    quantityValue.text.toString(),
                    adapterPosition,
                )
                CommonUtils.hideKeyboard(context, quantityValue)
                return true
            }
        })
    }

    /**
     * The getter treats INVISIBLE the same as GONE, so it returns true only for VISIBLE.
     */
    var itemsChipsVisibility: Boolean
        get() = chipGroup.visibility == View.VISIBLE
        set(value) {
            chipGroup.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The setter toggles the reason list and its subtitle together, but the getter checks only the
     * list.
     */
    var reasonVisibility: Boolean
        get() = recyclerView.visibility == View.VISIBLE
        set(value) {
            recyclerView.visibility = if (value) View.VISIBLE else View.GONE
            defectReasonSubtitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun hideError() {
        inputErrorText.visibility = View.GONE
        divider.setBackgroundColor(context.getColorByAttr(R.attr.text4Color))
    }

    /**
     * Replaces the adapter of the defect-reason list. That list was given its layout manager in
     * init.
     */
    fun setDefectReasonAdapter(adapter: SupplyGoodsDefectReasonAdapter) {
        recyclerView.adapter = adapter
        recyclerView.invalidate()
    }

    /**
     * MORE_ORDERED and QUANTITY_OVERLOAD show the same message. A null type leaves any current
     * error as it is, so callers clear errors with hideError.
     */
    fun showError(errorType: InputErrorType?) {
        when (errorType) {
            InputErrorType.INPUT_ERROR_MORE_ORDERED -> {
                val errorMessage =
                    context.resources.getString(R.string.supply_input_error_quantity_overflow)
                setError(errorMessage)
            }

            InputErrorType.INPUT_ERROR_QUANTITY_OVERLOAD -> {
                val errorMessage =
                    context.resources.getString(R.string.supply_input_error_quantity_overflow)
                setError(errorMessage)
            }

            InputErrorType.INPUT_ERROR_MORE_POSSIBLE -> {
                val errorMessage =
                    context.resources.getString(R.string.supply_input_error_quantity_possible)
                setError(errorMessage)
            }

            InputErrorType.INPUT_ERROR_ZERO_COUNT -> {
                val errorMessage = context.resources.getString(R.string.supply_input_error_defect_zero)
                setError(errorMessage)
            }

            null -> {}
        }
    }

    /**
     * adapterPosition is read at event time and can be RecyclerView.NO_POSITION if the holder is
     * no longer bound.
     */
    interface GoodsQuantityViewCallback {
        fun onQuantityChanged(value: String?, adapterPosition: Int)
        fun onSelectedPartWeight()
        fun onDeleteWeightItem(items: List<BigDecimal>)
    }

    /**
     * showError maps each constant to a message, and two of them share one.
     */
    enum class InputErrorType {
        INPUT_ERROR_MORE_ORDERED,
        INPUT_ERROR_MORE_POSSIBLE,
        INPUT_ERROR_ZERO_COUNT,
        INPUT_ERROR_QUANTITY_OVERLOAD
    }
}
