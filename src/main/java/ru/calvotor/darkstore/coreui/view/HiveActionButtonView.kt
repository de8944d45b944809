/*
 * A compound button bar that inflates layout_action_button into itself and drives its next button,
 * previous button, progress indicator and background container. Most state is set through
 * properties whose setters push the value into the child views and then store it. Colors and
 * backgrounds for the enabled and disabled looks are read once in init. enabledBtn,
 * enabledNextBtn, clickableDisabled and setSecondaryButton all overwrite the next button's text
 * color, so whichever is called last decides the look.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutActionButtonBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr

class HiveActionButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: LayoutActionButtonBinding
    /**
     * The lazy views read binding on first use, which is only valid after init has assigned it.
     */
    private val rootViewLayout by lazy { binding.root }
    private val nextBtn by lazy { binding.actionNext }
    private val nextText by lazy { binding.actionNextText }
    private val nextIcon by lazy { binding.actionNextIcon }
    private val nextContent by lazy { binding.actionContent }
    private val prevBtn by lazy { binding.actionPrev }
    private val prevIcon by lazy { binding.actionPrevIcon }
    private val progressView by lazy { binding.actionProgress }
    private val containerBackground by lazy { binding.btnBackground }
    private var enabledTextColor: Int
    private val disabledTextColor: Int
    private val enabledBackgroundRes: Int
    private val disabledBackgroundRes: Int
    /**
     * Initializers of these properties set the backing field without running the setter, so the
     * child views start in the state the layout gives them.
     */
    var clickableBtn = true
        set(value) {
            nextBtn.isClickable = value
            prevBtn.isClickable = value
            field = value
        }
    /**
     * Changes only the look of the next button (its background and colors); its clickability and
     * enabled state stay as they are.
     */
    var clickableDisabled = false
        set(value) {
            setBtnBackground(if (value) disabledBackgroundRes else enabledBackgroundRes)
            nextText.setTextColor(if (value) disabledTextColor else enabledTextColor)
            nextIcon.setColorFilter(if (value) disabledTextColor else enabledTextColor)
            field = value
        }

    var enabledBtn = false
        set(value) {
            nextBtn.isEnabled = value
            nextText.isEnabled = value
            prevBtn.isEnabled = value
            nextText.setTextColor(if (value) enabledTextColor else disabledTextColor)
            nextIcon.setColorFilter(if (value) enabledTextColor else disabledTextColor)
            field = value
        }
    /**
     * Unlike enabledBtn, this leaves the previous button's enabled state untouched.
     */
    var enabledNextBtn = false
        set(value) {
            nextBtn.isEnabled = value
            nextText.isEnabled = value
            nextText.setTextColor(if (value) enabledTextColor else disabledTextColor)
            nextIcon.setColorFilter(if (value) enabledTextColor else disabledTextColor)
            field = value
        }

    /**
     * The getter reads the root view's actual visibility, so a change made on the root view
     * directly shows up here.
     */
    var visibility: Boolean = true
        get() = rootViewLayout.visibility == VISIBLE
        set(value) {
            rootViewLayout.visibility = if (value) VISIBLE else GONE
            field = value
        }
    /**
     * Turning progress off makes both buttons clickable again, even if clickableBtn was false
     * before progress started.
     */
    var progress = false
        set(value) {
            clickableBtn = !value
            progressView.visibility = if (value) VISIBLE else GONE
            nextContent.visibility = if (value) GONE else VISIBLE
            field = value
        }

    var prevVisibility: Boolean = false
        get() = prevBtn.visibility == VISIBLE
        set(value) {
            prevBtn.visibility = if (value) VISIBLE else GONE
            field = value
        }

    init {
        binding = LayoutActionButtonBinding.bind(View.inflate(context, R.layout.layout_action_button, this))
        enabledTextColor = getColorByAttr(context, R.attr.actionButtonTextColor)
        disabledTextColor = getColorByAttr(context, R.attr.disableActionButtonTextColor)
        enabledBackgroundRes = R.drawable.btn_action_background
        disabledBackgroundRes = R.drawable.btn_action_disabled_background
    }

    fun setBtnBackground(res: Int) {
        nextBtn.setBackgroundResource(res)
    }

    fun setContainerBackground(res: Int) {
        containerBackground.setBackgroundResource(res)
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a packed color value.
     */
    fun setContainerBackgroundColor(color: Int) {
        containerBackground.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * A null textRes keeps the current text and a null iconColorAttr keeps the current tint. The
     * icon image and its visibility are always reset, to a hidden right arrow by default.
     */
    fun setNextBtn(listener: OnClickListener? = null, @StringRes textRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_arrow_right_line,
                   @AttrRes iconColorAttr: Int? = null, iconVisibility: Boolean = false) {
        nextBtn.setOnClickListener(listener)
        if (textRes != null) {
            nextText.setText(textRes)
        }
        nextIcon.setImageResource(iconRes)
        nextIcon.visibility = if (iconVisibility) VISIBLE else GONE
        iconColorAttr?.let {
            nextIcon.setColorFilter(getColorByAttr(nextIcon.context, iconColorAttr))
        }
    }

    fun setNextIconVisible(value: Boolean) {
        nextIcon.visibility = if (value) VISIBLE else GONE
    }

    fun setNextButtonClickListener(listener: OnClickListener) {
        nextBtn.setOnClickListener(listener)
    }

    fun setPrevBtn(listener: OnClickListener?, @DrawableRes iconRes: Int = R.drawable.ic_arrow_left_line,
                   @AttrRes iconColorAttr: Int? = null, visibility: Boolean = true) {
        prevBtn.setOnClickListener(listener)
        prevVisibility = visibility
        prevIcon.setImageResource(iconRes)
        iconColorAttr?.let {
            prevIcon.setColorFilter(getColorByAttr(prevIcon.context, iconColorAttr))
        }
    }

    fun setPrevBtnBackground(res: Int) {
        prevBtn.setBackgroundResource(res)
    }

    fun setSecondaryButton() {
        // The backgroundColor attribute is resolved to a resource id and used as the next button's
        // background drawable.
        nextBtn.setBackgroundResource(getResIdByAttr(context, R.attr.backgroundColor))
        rootViewLayout.setBackgroundColor(getColorByAttr(context, R.attr.calvotorTransparentColor))
        rootViewLayout.alpha = SECONDARY_BTN_ALPHA
        // This color state list replaces the single enabled or disabled color until enabledBtn,
        // enabledNextBtn or clickableDisabled sets a plain color again.
        nextText.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_borderless_textcolor))
    }

    fun changeNextButtonText(textValue: String) {
        nextText.text = textValue
    }

    companion object {
        private const val SECONDARY_BTN_ALPHA = 0.98f
    }
}
