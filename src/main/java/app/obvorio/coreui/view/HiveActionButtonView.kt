/*
 * A compound action button that inflates a layout with a "next" button (text and icon), an
 * optional "prev" icon button, a progress indicator and a background container. Boolean properties
 * toggle clickability, enabled look, visibility and a loading state. Setting progress also sets
 * clickableBtn, so a loading state blocks clicks. clickableDisabled, enabledBtn and
 * setSecondaryButton all write the next text color, so whichever runs last decides what is shown.
 * setNextBtn and setPrevBtn set listeners, icons and tints after inflation.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutActionButtonBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.widget.HiveAppTextView

class HiveActionButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // data binding
    var binding: LayoutActionButtonBinding =
        LayoutActionButtonBinding.bind(inflate(context, R.layout.layout_action_button, this))

    // refs to views
    private val rootViewLayout: ViewGroup by lazy { binding.root }
    private val nextBtn: View by lazy { binding.actionNext }
    private val nextText: HiveAppTextView by lazy { binding.actionNextText }
    private val nextIcon: ImageView by lazy { binding.actionNextIcon }
    private val nextContent: View by lazy { binding.actionContent }
    private val prevBtn: View by lazy { binding.actionPrev }
    private val prevIcon: ImageView by lazy { binding.actionPrevIcon }
    private val progressView: View by lazy { binding.actionProgress }
    private val containerBackground: View by lazy { binding.btnBackground }

    // colors
    private var enabledTextColor: Int = context.getColorByAttr(R.attr.actionButtonTextColor)
    private val disabledTextColor: Int = context.getColorByAttr(R.attr.disableActionButtonTextColor)
    private val enabledBackgroundRes: Int = R.drawable.btn_action_background
    private val disabledBackgroundRes: Int = R.drawable.btn_action_disabled_background

    /**
     * Changes only the clickable flags of next and prev; enabled state, colors and background are
     * left as they are.
     */
    var clickableBtn: Boolean = true
        set(value) {
            nextBtn.isClickable = value
            prevBtn.isClickable = value
            field = value
        }

    /**
     * Swaps the next background and tints text and icon, but leaves isEnabled and isClickable
     * untouched, so a "disabled" looking button still takes clicks.
     */
    var clickableDisabled: Boolean = false
        set(disableButton) {
            if (disableButton) {
                setBtnBackground(disabledBackgroundRes)
                nextText.setTextColor(disabledTextColor)
                nextIcon.setColorFilter(disabledTextColor)
            } else {
                setBtnBackground(enabledBackgroundRes)
                nextText.setTextColor(enabledTextColor)
                nextIcon.setColorFilter(enabledTextColor)
            }
            field = disableButton
        }

    /**
     * Sets isEnabled on next, its text and prev, and recolors text and icon without touching the
     * background; the icon tint replaces any color given through setNextBtn's iconColorAttr.
     */
    var enabledBtn: Boolean = false
        set(disableButton) {
            nextBtn.isEnabled = disableButton
            nextText.isEnabled = disableButton
            prevBtn.isEnabled = disableButton

            if (disableButton) {
                nextText.setTextColor(enabledTextColor)
                nextIcon.setColorFilter(enabledTextColor)
            } else {
                nextText.setTextColor(disabledTextColor)
                nextIcon.setColorFilter(disabledTextColor)
            }

            field = disableButton
        }

    /**
     * The getter reads the root's actual visibility instead of the backing field, so changes made
     * on the root elsewhere are reported.
     */
    var visibility: Boolean = true
        get() = (rootViewLayout.visibility == View.VISIBLE)
        set(value) {
            rootViewLayout.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * The getter reflects the prev view's real visibility rather than the stored field.
     */
    var prevVisibility: Boolean = false
        get() = (prevBtn.visibility == View.VISIBLE)
        set(value) {
            prevBtn.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Going from true back to false sets clickableBtn to true, even if clickableBtn had been set
     * to false before loading began.
     */
    var progress: Boolean = false
        set(value) {
            clickableBtn = !value
            progressView.visibility = if (value) View.VISIBLE else View.GONE
            nextContent.visibility = if (value) View.GONE else View.VISIBLE
            field = value
        }

    // ----------------------------------------------------------------------------------
    // Logick
    // ----------------------------------------------------------------------------------
    fun changeNextButtonText(textValue: String) {
        nextText.text = textValue
    }

    fun setBtnBackground(@DrawableRes backgroundRes: Int) {
        nextBtn.setBackgroundResource(backgroundRes)
    }

    fun setContainerBackground(@DrawableRes backgroundRes: Int) {
        containerBackground.setBackgroundResource(backgroundRes)
    }

    fun setNextBtn(
        clickListener: OnClickListener? = null,
        @StringRes textRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_arrow_right_line,
        @AttrRes iconColorAttr: Int? = null,
        iconVisibility: Boolean = false
    ) {
        nextBtn.setOnClickListener(clickListener)
        // Only replaces the text when a resource is given; null keeps the current label.
        textRes?.let(nextText::setText)
        nextIcon.setImageResource(iconRes)
        // The icon is hidden unless iconVisibility is true, even though iconRes always has a
        // default.
        nextIcon.visibility = if (iconVisibility) View.VISIBLE else View.GONE
        // Without an attribute, the icon keeps whatever color filter it already had, for example
        // one set by enabledBtn.
        iconColorAttr?.let {
            nextIcon.setColorFilter(nextIcon.context.getColorByAttr(iconColorAttr))
        }
    }

    fun setPrevBtn(
        clickListener: OnClickListener?,
        @DrawableRes iconRes: Int = R.drawable.ic_arrow_left_line,
        @AttrRes iconColorAttr: Int? = null,
        visibility: Boolean = true
    ) {
        prevBtn.setOnClickListener(clickListener)
        // Goes through the prevVisibility setter so the prev view becomes VISIBLE or GONE.
        prevVisibility = visibility
        prevIcon.setImageResource(iconRes)
        iconColorAttr?.let {
            prevIcon.setColorFilter(prevIcon.context.getColorByAttr(iconColorAttr))
        }
    }

    fun setPrevBtnBackground(@DrawableRes backgroundRes: Int) {
        prevBtn.setBackgroundResource(backgroundRes)
    }

    fun setSecondaryButton() {
        // Takes the next background from the theme's background attribute and makes the root
        // transparent at alpha 0.98. Text gets a color state list, which a later enabledBtn or
        // clickableDisabled call replaces with a single color.
        nextBtn.setBackgroundResource(context.getResIdByAttr(R.attr.background))
        rootViewLayout.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
        rootViewLayout.alpha = SECONDARY_BTN_ALPHA
        nextText.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_borderless_textcolor))
    }

    companion object{
        private const val SECONDARY_BTN_ALPHA = 0.98f
    }
}
