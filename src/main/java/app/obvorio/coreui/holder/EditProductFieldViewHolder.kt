/*
 * Binds one editable product row. It wraps the generated row binding and exposes its views through
 * lazily resolved properties, then turns boolean flags and setter calls into visibility, alpha,
 * colour and listener changes on those views. Colours are passed as theme attributes and resolved
 * against the row's context on each call through getColorByAttr. The progress and completion
 * setters combine the count, label, image and chip setters so the whole row fades or lights up
 * together. A reused holder keeps whatever view state an earlier bind left until a setter here
 * replaces it.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.TagChipUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import com.google.android.material.chip.ChipGroup

class EditProductFieldViewHolder(
    private val binding: RowEditOrderBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    private var clickableValue = false
    /**
     * These are theme attributes, not colour resources, so every use goes through getColorByAttr
     * and follows the current theme. text3Color marks finished rows and superseded values.
     */
    private val primaryColorRes = R.attr.text1Color
    private val secondaryColorRes = R.attr.text2Color
    private val doneColorRes = R.attr.text3Color

    /**
     * Each lazy delegate looks its view up in the binding on first access and then caches it,
     * which holds because the binding is fixed for the holder's lifetime.
     */
    private val bottomDivider: View by lazy {
        binding.orderLineBottomDivider.root
    }
    private val chipGroup: ChipGroup by lazy {
        binding.chipGroup
    }

    private val editSwipeBtn: View by lazy {
        binding.editBtn
    }
    private val deleteSwipeBtn: View by lazy {
        binding.removeBtn
    }

    private val editItemControl: View by lazy {
        binding.editItemControl
    }
    private val swipeBtnsLayout: View by lazy {
        binding.swipeBtns
    }
    private val topDivider: View by lazy {
        binding.orderLineDivider.root
    }

    private val rootView: ViewGroup by lazy {
        binding.root
    }

    /**
     * The getter reads the divider's visibility back, so no separate state is kept.
     */
    var bottomLineDivider: Boolean
        get() = bottomDivider.isVisible
        set(value) {
            bottomDivider.isVisible = value
        }

    /**
     * Product name
     */
    val label: TextView by lazy {
        binding.orderLineName
    }

    val count: TextView by lazy {
        binding.orderLineAmount
    }

    /**
     * Quantity actual
     */
    val editQuantity: TextView by lazy {
        binding.orderLineQuantity
    }

    val header: TextView by lazy {
        binding.orderLineHeader
    }

    /**
     * Product image
     */
    val image: ImageView by lazy {
        binding.orderLineImage
    }

    /**
     * Selection control
     */
    val checkbox: CompoundButton by lazy {
        binding.checkbox
    }

    /**
     * Remove quantity button
     */
    val minusBtn: View by lazy {
        binding.minusBtn
    }

    /**
     * Add quantity button
     */
    val plusBtn: View by lazy {
        binding.plusBtn
    }

    /**
     * Additional description
     */
    val description: TextView by lazy {
        binding.description
    }

    /**
     * Item content container
     */
    val content: View by lazy {
        binding.productFieldLayout
    }

    val context: Context by lazy {
        binding.root.context
    }

    /* Flags */
    var clickable: Boolean
        get() = rootView.isClickable
        set(value) {
            clickableValue = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    var divider: Boolean
        get() = topDivider.isVisible
        set(value) {
            topDivider.isVisible = value
        }

    /**
     * Only a SwipeRevealLayout root can swipe. For any other root the getter returns false and the
     * setter does nothing. Swipeable maps to the inverse of the drag lock.
     */
    var swipeable: Boolean
        get() = if (rootView is SwipeRevealLayout) {
            !(rootView as SwipeRevealLayout).isDragLocked
        } else {
            false
        }
        set(value) {
            if (rootView is SwipeRevealLayout) {
                (rootView as SwipeRevealLayout).setLockDrag(!value)
            }
        }

    /**
     * When enabled, the button is drawn at PROGRESS_ALPHA (1f, fully opaque). When disabled, it is
     * dimmed to 0.3f and stops receiving clicks.
     */
    var plusBtnEnabled: Boolean
        get() = plusBtn.isEnabled
        set(value) {
            plusBtn.alpha = if (value) PROGRESS_ALPHA else PLUS_MINUS_BTN_ALPHA
            plusBtn.isEnabled = value
        }

    var minusBtnEnabled: Boolean
        get() = minusBtn.isEnabled
        set(value) {
            minusBtn.alpha = if (value) PROGRESS_ALPHA else PLUS_MINUS_BTN_ALPHA
            minusBtn.isEnabled = value
        }

    /**
     * The minus button is dimmed like a disabled one but stays enabled, so its listener still
     * fires on a tap. Setting false only stores the flag and leaves alpha and enabled state as
     * they are. Restoring those is done through minusBtnEnabled.
     */
    var minusBtnClickableDisabled: Boolean = false
        set(value) {
            if (value) {
                minusBtn.alpha = PLUS_MINUS_BTN_ALPHA
                minusBtn.isEnabled = true
            }
            field = value
        }

    /**
     * Behaves the same as minusBtnClickableDisabled, for the plus button.
     */
    var plusBtnClickableDisabled: Boolean = false
        set(value) {
            if (value) {
                plusBtn.alpha = PLUS_MINUS_BTN_ALPHA
                plusBtn.isEnabled = true
            }
            field = value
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
     * The content is made clickable in every case, but the item listener is attached only when
     * given, so null keeps any earlier listener. Each swipe button is shown only when its listener
     * is non-null. Passing null clears that button's listener and hides it.
     */
    fun setClickListener(
        itemListener: View.OnClickListener? = null,
        editListener: View.OnClickListener? = null,
        removeListener: View.OnClickListener? = null
    ) {
        content.apply {
            isClickable = true
            isFocusable = true
            itemListener?.let {
                setOnClickListener(itemListener)
            }
        }
        editSwipeBtn.apply {
            setOnClickListener(editListener)
            isVisible = editListener != null
        }
        deleteSwipeBtn.apply {
            setOnClickListener(removeListener)
            isVisible = removeListener != null
        }
    }

    /**
     * Done dims the image and chips to half opacity and colours the label with text3Color. Not
     * done restores full opacity and text1Color. The argument is negated because the transparency
     * helpers take an in-progress flag.
     */
    fun setCompleted(done: Boolean) {
        setImageTransparent(!done)
        setChipGroupTransparent(!done)
        label.setTextColor(
            getColorByAttr(
                context,
                if (done) doneColorRes else primaryColorRes
            )
        )
    }

    /**
     * Replaces any existing chips with the single tag and always shows the group.
     */
    fun setTag(tag: TagChip) {
        chipGroup.run {
            removeAllViews()
            TagChipUtils.addTag(this, context, tag)
            isVisible = true
        }
    }

    /**
     * The group is hidden first. Only a non-empty list clears old chips, adds the new ones and
     * shows it again. With an empty list the old chips remain but stay hidden.
     */
    fun setTags(tags: List<TagChip>) {
        chipGroup.run {
            isVisible = false
            if (tags.isNotEmpty()) {
                removeAllViews()
                TagChipUtils.addTags(this, context, tags)
                isVisible = true
            }
        }
    }

    /**
     * The colour defaults to text1Color, and a null text goes straight to setText.
     */
    fun setLabelText(
        text: String?, @AttrRes textColorResId: Int = primaryColorRes
    ) {
        label.run {
            setText(text)
            setTextColor(getColorByAttr(this@EditProductFieldViewHolder.context, textColorResId))
        }
    }

    fun setLabelText(@StringRes textResId: Int) = setLabelText(context.resources.getString(textResId))

    /**
     * The count is shown only for a non-empty string. For null, null?.isEmpty() == false is false,
     * so it hides. The style is applied before the colour so the text appearance cannot override
     * textColorResId.
     */
    fun setCountText(
        text: String?, @AttrRes textColorResId: Int = primaryColorRes, @StyleRes textStyle: Int? = null
    ) {
        count.setText(text)
        if (textStyle != null) {
            count.setTextAppearance(context, textStyle)
        }
        count.isVisible = text?.isEmpty() == false
        count.setTextColor(getColorByAttr(context, textColorResId))
    }

    /**
     * Uses the same visibility and ordering rules as setCountText, with the colour defaulting to
     * text2Color.
     */
    fun setHeaderText(
        text: String?, @AttrRes textColorResId: Int = secondaryColorRes, @StyleRes textStyle: Int? = null
    ) {
        header.setText(text)
        if (textStyle != null) {
            header.setTextAppearance(context, textStyle)
        }
        header.isVisible = text?.isEmpty() == false
        header.setTextColor(getColorByAttr(context, textColorResId))
    }

    fun setHeaderText(
        @StringRes resId: Int, @AttrRes textColorResId: Int = secondaryColorRes, @StyleRes textStyle: Int? = null
    ) {
        setHeaderText(context.getString(resId), textColorResId, textStyle)
    }

    /**
     * Shows the description even when text is null or empty.
     */
    fun setDescriptionText(text: String?) {
        description.run {
            setText(text)
            isVisible = true
        }
    }

    fun setLabelMinLines(lines: Int) {
        label.minLines = lines
    }

    /**
     * Only false acts, setting the swipe buttons' layout height to 0. True leaves the current
     * height untouched.
     */
    fun setSwipeEdit(isSwipe: Boolean) {
        if (!isSwipe) {
            swipeBtnsLayout.layoutParams.height = 0
        }
    }

    /**
     * For old "5" and new "7" the count reads "5 7". The spans cover 0 until oldText.length, so
     * only "5" is struck through and grey. The space and the new value keep the default style.
     */
    fun setCountChangedText(oldText: String, newText: String) {
        val string = SpannableString("$oldText $newText")
        string.setSpan(StrikethroughSpan(), 0, oldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(
            ForegroundColorSpan(getColorByAttr(context, R.attr.text3Color)),
            0,
            oldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        count.text = string
        count.isVisible = true
    }

    /**
     * The row counts as finished only when progress equals total. For example, total 5 with
     * progress 3 is in progress, while total 5 with progress 5 is done. The call reorders the
     * arguments so progress becomes current and total comes next.
     */
    fun setProgress(
        total: Int, progress: Int, label: String, @AttrRes textColorResId: Int = primaryColorRes, textStyle: Int? = null
    ) {
        setProgress(total != progress, progress, total, label, textColorResId, textStyle)
    }

    /**
     * The count shows current and total through the format string. In progress, the count and
     * label use textColorResId and the image and chips stay opaque. When finished, both texts
     * switch to text3Color and the image and chips drop to half opacity.
     */
    fun setProgress(
        isInProgress: Boolean, current: Int, total: Int, label: String, @AttrRes textColorResId: Int = primaryColorRes, textStyle: Int? = null
    ) {
        // Set visible up front, but setCountText then recomputes visibility from the formatted
        // text.
        count.isVisible = true
        setCountText(
            context.resources.getString(R.string.picking_item_quantity_format, current, total),
            if (isInProgress) textColorResId else doneColorRes,
            textStyle
        )
        setLabelText(label, if (!isInProgress) doneColorRes else textColorResId)
        setImageTransparent(isInProgress)
        setChipGroupTransparent(isInProgress)
    }

    /**
     * Sets the quantity first, then the flag and listener for each button. The Enabled setters
     * overwrite any alpha left by the ClickableDisabled setters.
     */
    fun setEditControl(
        quantity: Int,
        isEdit: Boolean,
        isPlusEnabled: Boolean,
        isMinusEnabled: Boolean,
        onPlusClick: View.OnClickListener,
        onMinusClick: View.OnClickListener
    ) {
        setEditQuantity(quantity, isEdit)
        plusBtnEnabled = isPlusEnabled
        plusBtn.setOnClickListener(onPlusClick)
        minusBtnEnabled = isMinusEnabled
        minusBtn.setOnClickListener(onMinusClick)
    }

    /**
     * The quantity is coloured text1Color while editing and text2Color otherwise.
     */
    fun setEditQuantity(quantity: Int, isEdit: Boolean) {
        editQuantity.run {
            this.text = quantity.toString()
            setTextColor(getColorByAttr(context, if (isEdit) R.attr.text1Color else R.attr.text2Color))
        }
    }

    /**
     * True gives full opacity and false gives half, for both the chips and the image below.
     */
    fun setChipGroupTransparent(isProgress: Boolean) {
        chipGroup.alpha = if (isProgress) PROGRESS_ALPHA else NOT_PROGRESS_ALPHA
    }

    fun setImageTransparent(isProgress: Boolean) {
        image.alpha = if (isProgress) PROGRESS_ALPHA else NOT_PROGRESS_ALPHA
    }

    /**
     * PROGRESS_ALPHA also serves as the opacity of enabled plus and minus buttons.
     */
    companion object {
        private const val PROGRESS_ALPHA = 1f
        private const val NOT_PROGRESS_ALPHA = 0.5f
        private const val PLUS_MINUS_BTN_ALPHA = 0.3f
    }

}
