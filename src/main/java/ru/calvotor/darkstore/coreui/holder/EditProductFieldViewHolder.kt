/*
 * Binds one editable order row from RowEditOrderBinding: product name, header, count, quantity
 * stepper, image, descriptions, tag chips and swipe-action buttons. Views are pulled lazily from
 * the binding, and most properties map a Boolean straight onto a view's visibility, enabled state
 * or drag lock, so callers switch parts of the row on and off. Colors are passed as theme
 * attribute ids and resolved through getColorByAttr on each call, so text follows the current
 * theme. The progress and completion helpers work together: label color, count color and image and
 * chip alpha all shift at once, fading finished rows to half opacity.
 */
package ru.calvotor.darkstore.coreui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.chip.ChipGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.TagChipUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

/**
 * Open for subclassing; each setter writes straight to views, so a reused holder keeps whatever
 * state its last bind left unless the caller sets it again.
 */
@SuppressLint("SetTextI18n")
open class EditProductFieldViewHolder(
    private val binding: RowEditOrderBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Each lazy view is looked up once on first access and then cached for the holder's lifetime.
     */
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val content: View by lazy { binding.productFieldLayout }

    private val editSwipeBtn: View by lazy { binding.editBtn }
    private val markedSwipeBtn: View by lazy { binding.markedBtn }
    private val deleteSwipeBtn: View by lazy { binding.removeBtn }
    private val swipeBtnsLayout: View by lazy { binding.swipeBtns }

    val label: TextView by lazy { binding.orderLineName }
    private val warning: FrameLayout by lazy { binding.isForSaleLabel.root }
    val header: TextView by lazy { binding.orderLineHeader }
    val count: TextView by lazy { binding.orderLineAmount }
    val editQuantity: TextView by lazy { binding.orderLineQuantity }
    private val topDivider: View by lazy { binding.orderLineDivider.root }
    private val bottomDivider: View by lazy { binding.orderLineBottomDivider.root }
    val minusBtn: View by lazy { binding.minusBtn }
    val plusBtn: View by lazy { binding.plusBtn }
    private val editItemControl: View by lazy { binding.editItemControl }
    val image: ImageView by lazy { binding.orderLineImage }
    val description: TextView by lazy { binding.description }
    val shadowDescription: TextView by lazy { binding.shadowDescription }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }

    /**
     * These hold theme attribute ids, not color ints; getColorByAttr turns them into colors
     * against the current context.
     */
    private val primaryColorRes: Int = R.attr.text1Color
    private val secondaryColorRes: Int = R.attr.text2Color
    private val doneColorRes: Int = R.attr.text3Color

    val checkbox: CompoundButton by lazy { binding.checkbox }

    /**
     * Only stored here; nothing in this class reads it, so callers own its meaning.
     */
    var isImageLoadedSuccessful: Boolean = true

    var bottomLineDivider: Boolean
        get() = bottomDivider.isVisible
        set(value) {
            bottomDivider.isVisible = value
        }

    /**
     * The getter reads rootView.isClickable, not the backing field, so a change made directly on
     * the root view is still reported; focusability is set together with clickability.
     */
    var clickable: Boolean = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    var divider: Boolean
        get() = topDivider.isVisible
        set(value) {
            topDivider.isVisible = value
        }

    var editable: Boolean
        get() = editItemControl.isVisible
        set(value) {
            editItemControl.isVisible = value
        }

    var hasImage: Boolean
        get() = image.isVisible
        set(value) {
            image.isVisible = value
        }

    /**
     * When true, the button is dimmed to 0.3 but stays enabled, so clicks still reach its
     * listener; false only clears the flag and leaves the view as it is.
     */
    var minusBtnClickableDisabled: Boolean = false
        set(value) {
            if (value) {
                minusBtn.alpha = PLUS_MINUS_BTN_ALPHA
                minusBtn.isEnabled = true
            }
            field = value
        }

    var minusBtnEnabled: Boolean
        get() = minusBtn.isEnabled
        set(value) {
            // Enabled gives full alpha 1f and disabled gives 0.3f; calling this after
            // minusBtnClickableDisabled overrides its alpha.
            minusBtn.alpha = if (value) PROGRESS_ALPHA else PLUS_MINUS_BTN_ALPHA
            minusBtn.isEnabled = value
        }

    var plusBtnClickableDisabled: Boolean = false
        set(value) {
            if (value) {
                plusBtn.alpha = PLUS_MINUS_BTN_ALPHA
                plusBtn.isEnabled = true
            }
            field = value
        }

    var plusBtnEnabled: Boolean
        get() = plusBtn.isEnabled
        set(value) {
            plusBtn.alpha = if (value) PROGRESS_ALPHA else PLUS_MINUS_BTN_ALPHA
            plusBtn.isEnabled = value
        }

    /**
     * Only a SwipeRevealLayout root can swipe: otherwise the getter returns false and the setter
     * does nothing. Swipeable true unlocks dragging, so the flag is inverted.
     */
    var swipeable: Boolean
        get() = rootView is SwipeRevealLayout && !(rootView as SwipeRevealLayout).isDragLocked
        set(value) {
            if (rootView is SwipeRevealLayout) (rootView as SwipeRevealLayout).setLockDrag(!value)
        }

    var isShadowDescriptionVisible: Boolean
        get() = shadowDescription.isVisible
        set(value) {
            shadowDescription.isVisible = value
        }

    /**
     * Despite the name, isOpaque true gives alpha 1 and false gives 0.5.
     */
    fun setChipGroupTransparent(isOpaque: Boolean) {
        chipGroup.alpha = if (isOpaque) PROGRESS_ALPHA else NOT_PROGRESS_ALPHA
    }

    /**
     * A null contentListener leaves any earlier content listener in place, while each swipe button
     * is always overwritten, and a null listener also hides that button. Content is made clickable
     * and focusable on every call.
     */
    fun setClickListener(
        contentListener: View.OnClickListener? = null,
        editListener: View.OnClickListener? = null,
        deleteListener: View.OnClickListener? = null,
        markedListener: View.OnClickListener? = null
    ) {
        content.isClickable = true
        content.isFocusable = true
        contentListener?.let { content.setOnClickListener(it) }
        editSwipeBtn.setOnClickListener(editListener)
        deleteSwipeBtn.setOnClickListener(deleteListener)
        markedSwipeBtn.setOnClickListener(markedListener)
        editSwipeBtn.isVisible = editListener != null
        deleteSwipeBtn.isVisible = deleteListener != null
        markedSwipeBtn.isVisible = markedListener != null
    }

    /**
     * Completed rows get image and chips at 0.5 alpha and the text3Color label; not completed
     * restores alpha 1 and text1Color.
     */
    fun setCompleted(isCompleted: Boolean) {
        setImageTransparent(!isCompleted)
        setChipGroupTransparent(!isCompleted)
        label.setTextColor(context.getColorByAttr(if (isCompleted) doneColorRes else primaryColorRes))
    }

    /**
     * Example: old "3", new "5" gives "3 5"; characters 0 to 1 ("3") are struck through and tinted
     * text3Color, while "5" keeps the count's current color.
     */
    fun setCountChangedText(textValueOld: String, textValueNew: String) = with(count) {
        val textSpan = SpannableString("$textValueOld $textValueNew")
        textSpan.setSpan(
            StrikethroughSpan(),
            0,
            textValueOld.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan.setSpan(
            ForegroundColorSpan(this@EditProductFieldViewHolder.context.getColorByAttr(R.attr.text3Color)),
            0,
            textValueOld.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = textSpan
        isVisible = true
    }

    fun setCountText(
        textValue: String?,
        @AttrRes colorAttrRes: Int = primaryColorRes,
        @StyleRes styleRes: Int? = null
    ) {
        count.text = textValue
        styleRes?.let { TextViewCompat.setTextAppearance(count, it) }
        // Null or empty text hides the count, but the color is still applied.
        count.isVisible = !textValue.isNullOrEmpty()
        count.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    fun setDescriptionText(text: String?) {
        description.text = text
        // Shown even when text is null.
        description.isVisible = true
    }

    /**
     * isPlusMinusEnabled only changes the quantity's text color; the plus and minus buttons get
     * their own enabled state and alpha from isPlusEnabled and isMinusEnabled.
     */
    fun setEditControl(
        count: Int,
        isPlusMinusEnabled: Boolean,
        isPlusEnabled: Boolean,
        isMinusEnabled: Boolean,
        plusListener: View.OnClickListener,
        minusListener: View.OnClickListener,
    ) {
        setEditQuantity(count, isPlusMinusEnabled)
        plusBtnEnabled = isPlusEnabled
        plusBtn.setOnClickListener(plusListener)
        minusBtnEnabled = isMinusEnabled
        minusBtn.setOnClickListener(minusListener)
    }

    fun setEditQuantity(quantity: Int, isEnabled: Boolean) {
        // Enabled quantities use text1Color, disabled ones text2Color.
        editQuantity.text = quantity.toString()
        editQuantity.setTextColor(
            editQuantity.context.getColorByAttr(
                if (isEnabled) R.attr.text1Color else R.attr.text2Color
            )
        )
    }

    fun setHeaderText(
        @StringRes stringRes: Int,
        @AttrRes colorAttrRes: Int = secondaryColorRes,
        @StyleRes styleRes: Int? = null
    ) {
        // Resolves the string resource and delegates, so both overloads hide the header only for
        // null or empty text.
        setHeaderText(context.getString(stringRes), colorAttrRes, styleRes)
    }

    fun setHeaderText(
        textValue: String?,
        @AttrRes colorAttrRes: Int = secondaryColorRes,
        @StyleRes styleRes: Int? = null
    ) {
        header.text = textValue
        styleRes?.let { TextViewCompat.setTextAppearance(header, it) }
        header.isVisible = !textValue.isNullOrEmpty()
        header.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    fun setImageTransparent(isOpaque: Boolean) {
        image.alpha = if (isOpaque) PROGRESS_ALPHA else NOT_PROGRESS_ALPHA
    }

    fun setIsForSaleLabel(isSale: Boolean) {
        warning.isVisible = isSale
    }

    fun setLabelMinLines(lines: Int) {
        label.minLines = lines
    }

    fun setLabelText(@StringRes stringRes: Int) {
        setLabelText(context.resources.getString(stringRes))
    }

    fun setLabelText(name: String?, @AttrRes colorAttrRes: Int = primaryColorRes) {
        label.text = name
        label.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    /**
     * Progress means the two values differ: range 10, value 7 is in progress; 10 and 10 is done.
     * progressValue is passed as the actual quantity and progressRange as the expected one.
     */
    fun setProgress(
        progressRange: Int,
        progressValue: Int,
        labelValue: String,
        @AttrRes colorAttrRes: Int = primaryColorRes,
        @StyleRes styleRes: Int? = null
    ) {
        setProgress(progressRange != progressValue, progressValue, progressRange, labelValue, colorAttrRes, styleRes)
    }

    fun setProgress(
        isProgress: Boolean,
        quantityActual: Int,
        quantityExpected: Int,
        labelValue: String,
        @AttrRes colorRes: Int = primaryColorRes,
        @StyleRes styleRes: Int? = null
    ) {
        count.isVisible = true
        // The format receives actual then expected. Done rows use text3Color for both count and
        // label, whatever colorRes is.
        setCountText(
            context.resources.getString(R.string.picking_item_quantity_format, quantityActual, quantityExpected),
            if (isProgress) colorRes else doneColorRes,
            styleRes
        )
        setLabelText(labelValue, if (!isProgress) doneColorRes else colorRes)
        // In progress keeps image and chips at alpha 1; done fades them to 0.5.
        setImageTransparent(isProgress)
        setChipGroupTransparent(isProgress)
    }

    fun setShadowDescriptionText(text: String?) {
        shadowDescription.text = text
        shadowDescription.isVisible = true
        // Padding is set on every call: padding_xs left and right, padding_xxs top and bottom.
        shadowDescription.setPadding(shadowDescription.resources.getDimensionPixelSize(R.dimen.padding_xs),
                                     shadowDescription.resources.getDimensionPixelSize(R.dimen.padding_xxs),
                                     shadowDescription.resources.getDimensionPixelSize(R.dimen.padding_xs),
                                     shadowDescription.resources.getDimensionPixelSize(R.dimen.padding_xxs))
    }

    fun setSwipeEdit(bool: Boolean) {
        // Only false acts, by changing the existing layout params' height in place; true leaves
        // whatever height the area already has.
        if (!bool) swipeBtnsLayout.layoutParams.height = 0
    }

    fun setTag(tag: TagChip) {
        // Existing chips are cleared first, so the group ends up holding just this one tag.
        chipGroup.removeAllViews()
        TagChipUtils.addTag(chipGroup, chipGroup.context, tag)
        chipGroup.isVisible = true
    }

    fun setTags(tags: List<TagChip>) {
        // An empty list only hides the group and leaves the earlier chips inside it; a non-empty
        // list replaces them.
        chipGroup.isVisible = false
        if (tags.isNotEmpty()) {
            chipGroup.removeAllViews()
            TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
            chipGroup.isVisible = true
        }
    }

    companion object {
        /**
         * Public for callers to pass to setLabelMinLines; this class does not apply it itself.
         */
        const val ORDER_LINE_MIN_LINES = 2

        private const val PROGRESS_ALPHA = 1f
        /**
         * Half opacity marks finished rows in setImageTransparent and setChipGroupTransparent.
         */
        private const val NOT_PROGRESS_ALPHA = 0.5f

        /**
         * Alpha for a dimmed plus or minus button, used when disabled and in the ClickableDisabled
         * flags.
         */
        private const val PLUS_MINUS_BTN_ALPHA = 0.3f
    }
}
