/*
 * A LinearLayout that inflates a button row into itself and lets callers set its icon, main text,
 * extra text, action text, action icon, divider, click handling and enabled state. The child views
 * are read lazily from the binding and changed only through these setters. The click listener is
 * kept in a field so that disabling can detach it and enabling can attach it again. The disabled
 * state is read from the root's clickability, which clickableBtn also writes.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutFragmentButtonBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppTextView

class HiveFragmentButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayout(
    context, attrs, defStyleAttr
  ) {
  private var clickListener: View.OnClickListener? = null
  private var disableFlag: Boolean = false
  private var visibilityFlag: Boolean = true
  /**
   * The inflate call attaches the layout's views to this view before the binding is made from the
   * result.
   */
  var binding: LayoutFragmentButtonBinding = LayoutFragmentButtonBinding.bind(
    inflate(context, R.layout.layout_fragment_button, this)
  )
  val rootLayout: ViewGroup by lazy { binding.root }
  val content:ViewGroup by lazy { binding.content }
  private val buttonIcon: ImageView by lazy { binding.buttonIcon }
  private val buttonText: HiveAppTextView by lazy { binding.buttonText }
  val buttonExtraText: HiveAppTextView by lazy { binding.buttonExtraText }
  private val buttonActionText: HiveAppTextView by lazy { binding.buttonActionText }
  private val buttonActionIcon: ImageView by lazy { binding.buttonActionIcon }

  val buttonDivider:View by lazy { binding.divider }

  /**
   * This writes the same clickability that the disable getter reads, so setting false makes
   * disable report true without removing the listener or changing colors.
   */
  var clickableBtn:Boolean = true
    set(value) {
      field = value
      rootLayout.isClickable = value
    }

  var divider:Boolean = false
    set(value) {
        field = value
        buttonDivider.isVisible = value
    }

  val visibilityState: Boolean
    get() = visibilityFlag

  /**
   * The setter detaches the listener when disabling and, when enabling, attaches again the one
   * last passed to setOnClick.
   */
  var disable: Boolean
    get() = !rootLayout.isClickable
    set(value) {
      disableFlag = value
      rootLayout.setOnClickListener(if (value) null else clickListener)
      rootLayout.isClickable = !value
      rootLayout.isFocusable = !value
      // The recolor uses the default icon color, so an icon tint set earlier through setIcon is
      // replaced.
      setDisableView(disable = value)
    }


  /**
   * The image and tint are applied even when the icon is hidden.
   */
  fun setActionIcon(visibility: Boolean, @DrawableRes iconRes: Int = R.drawable.ic_chevron_right,@AttrRes colorAttrRes: Int = R.attr.text2Color) {
    buttonActionIcon.isVisible = visibility
    buttonActionIcon.setImageResource(iconRes)
    buttonActionIcon.setColorFilter(context.getColorByAttr(colorAttrRes))
  }

  fun setActionText(visibility: Boolean, @StringRes textRes: Int = R.string.shift_btn_notice_settings, @AttrRes colorAttrRes: Int = R.attr.primaryColor) {
    buttonActionText.isVisible = visibility
    buttonActionText.setText(textRes)
    buttonActionText.setTextColor(context.getColorByAttr(colorAttrRes))
  }

  /**
   * This overload always shows the extra text, unlike the String overload.
   */
  fun setButtonExtraText(@StringRes textRes: Int, @AttrRes colorRes:Int = R.attr.text2Color) {
    buttonExtraText.isVisible = true
    buttonExtraText.setText(textRes)
    buttonExtraText.setTextColor(buttonExtraText.context.getColorByAttr(colorRes))
  }

  /**
   * Null or empty text hides the view; for example, "Off" shows it, and null shows "" and hides
   * it.
   */
  fun setButtonExtraText(text:String?) {
    buttonExtraText.text = text ?: ""
    buttonExtraText.isVisible = !text.isNullOrEmpty()
  }

  fun setButtonText(@StringRes textRes: Int, @AttrRes colorAttr:Int = R.attr.text1Color) {
    buttonText.setText(textRes)
    buttonText.setTextColor(context.getColorByAttr(colorAttr))
  }

  /**
   * Disabled colors are text3, text3 and text4 for the text, extra text and icon; enabled colors
   * are text1, text2 and the given icon color.
   */
  fun setDisableView(disable: Boolean, @AttrRes enaledBtnColor: Int = R.attr.text2Color) {
    buttonText.setTextColor(context.getColorByAttr(if (disable) R.attr.text3Color else R.attr.text1Color))
    buttonExtraText.setTextColor(context.getColorByAttr(if (disable) R.attr.text3Color else R.attr.text2Color))
    buttonIcon.setColorFilter(context.getColorByAttr(if (disable) R.attr.text4Color else enaledBtnColor))
  }

  fun setIcon(visibility: Boolean, @DrawableRes iconRes: Int = R.drawable.ic_power_32dp,@AttrRes colorAttrRes: Int = R.attr.text2Color) {
    buttonIcon.isVisible = visibility
    buttonIcon.setImageResource(iconRes)
    buttonIcon.setColorFilter(context.getColorByAttr(colorAttrRes))
  }

  /**
   * The listener is attached right away, whatever the current disable state.
   */
  fun setOnClick(clickListener: OnClickListener?) {
    this.clickListener = clickListener
    rootLayout.setOnClickListener(clickListener)
  }

  /**
   * visibilityState returns the value passed here, not the live view visibility.
   */
  fun setVisibility(value: Boolean) {
    rootLayout.isVisible = value
    visibilityFlag = value
  }
}
