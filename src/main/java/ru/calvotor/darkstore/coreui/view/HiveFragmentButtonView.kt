/*
 * Builds a list-row style button from an inflated layout with a leading icon, main text, optional
 * extra text, a trailing action text or icon, and a divider. Each setter writes straight to a
 * child view reached through the binding, while private flags keep the last value passed so the
 * read-only properties can report it. The listener is held in a field so that setDisable can
 * detach it and later put it back, which means setOnClick should come before toggling the disabled
 * state.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutFragmentButtonBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class HiveFragmentButtonView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * Kept here so setDisable can reattach the same listener when the row is enabled again.
	 */
	private var clickListener: OnClickListener? = null

	private var disabled = false

	private var dividerShown = false

	var binding: LayoutFragmentButtonBinding

	val rootView: ViewGroup by lazy { binding.root }

	val content: ViewGroup by lazy { binding.content }

	private val buttonIcon by lazy { binding.buttonIcon }

	private val buttonText by lazy { binding.buttonText }

	val buttonExtraText: HiveAppTextView by lazy { binding.buttonExtraText }

	private val buttonActionText by lazy { binding.buttonActionText }

	private val buttonActionIcon by lazy { binding.buttonActionIcon }

	val buttonDivider: View by lazy { binding.divider }

	private var clickableBtnState = true

	private var visibilityState = true

	init {
		// The layout is inflated into this view, and the lazy child properties above all read this
		// binding, so none of them may be touched before this assignment.
		binding = LayoutFragmentButtonBinding.bind(inflate(context, R.layout.layout_fragment_button, this))
	}

	val clickableBtn get() = clickableBtnState

	// Reflects the root's clickable flag rather than the stored disabled state
	val disable get() = !rootView.isClickable

	val divider get() = dividerShown

	val visibility get() = visibilityState

	fun setActionIcon(
		visible: Boolean,
		iconRes: Int = R.drawable.ic_chevron_right,
		colorAttr: Int = R.attr.text2Color
	) {
		buttonActionIcon.visibility = if (visible) VISIBLE else GONE
		buttonActionIcon.setImageResource(iconRes)
		buttonActionIcon.setColorFilter(context.getColorByAttr(colorAttr))
	}

	fun setActionText(
		visible: Boolean,
		@StringRes textRes: Int = R.string.shift_btn_notice_settings,
		colorAttr: Int = R.attr.primaryColor
	) {
		buttonActionText.visibility = if (visible) VISIBLE else GONE
		buttonActionText.setText(textRes)
		buttonActionText.setTextColor(context.getColorByAttr(colorAttr))
	}

	fun setBackground(resId: Int) {
		rootView.background = ContextCompat.getDrawable(context, resId)
	}

	/**
	 * Unlike the String overload, this one always shows the view, even if the resource resolves to
	 * empty text.
	 */
	fun setButtonExtraText(@StringRes textRes: Int, colorAttr: Int = R.attr.text2Color) {
		buttonExtraText.visibility = VISIBLE
		buttonExtraText.setText(textRes)
		buttonExtraText.setTextColor(buttonExtraText.context.getColorByAttr(colorAttr))
	}

	/**
	 * Null or empty input hides the view, and null is stored as empty text.
	 */
	fun setButtonExtraText(string: String?) {
		buttonExtraText.text = string.orEmpty()
		buttonExtraText.visibility = if (string.isNullOrEmpty()) GONE else VISIBLE
	}

	fun setButtonText(@StringRes textRes: Int, colorAttr: Int = R.attr.text1Color) {
		buttonText.setText(textRes)
		buttonText.setTextColor(context.getColorByAttr(colorAttr))
	}

	/**
	 * This changes the same clickable flag that disable reads, so setClickableBtn(false) makes
	 * disable report true although the private disabled flag stays false.
	 */
	fun setClickableBtn(value: Boolean) {
		rootView.isClickable = value
		clickableBtnState = value
	}

	fun setDisable(value: Boolean) {
		disabled = value
		rootView.apply {
			isClickable = !value
			isFocusable = !value
		}
		// disable is read after isClickable was just set to !value, so value = true removes the
		// listener and value = false restores the one saved by setOnClick.
		rootView.setOnClickListener(if (disable) null else clickListener)
		setDisableView(value)
	}

	fun setDisableView(isDisabled: Boolean, colorAttr: Int = R.attr.text2Color) {
		// When disabled, both texts use text3 and the icon uses text4. When enabled, the icon
		// takes colorAttr, so re-enabling through setDisable always resets the icon tint to text2,
		// whatever setIcon used.
		buttonText.setTextColor(context.getColorByAttr(if (isDisabled) R.attr.text3Color else R.attr.text1Color))
		buttonExtraText.setTextColor(context.getColorByAttr(if (isDisabled) R.attr.text3Color else R.attr.text2Color))
		buttonIcon.setColorFilter(context.getColorByAttr(if (isDisabled) R.attr.text4Color else colorAttr))
	}

	fun setDivider(value: Boolean) {
		buttonDivider.visibility = if (value) VISIBLE else GONE
		dividerShown = value
	}

	fun setIcon(visible: Boolean, iconRes: Int = R.drawable.ic_power_32dp, colorAttr: Int = R.attr.text2Color) {
		buttonIcon.visibility = if (visible) VISIBLE else GONE
		buttonIcon.setImageResource(iconRes)
		buttonIcon.setColorFilter(context.getColorByAttr(colorAttr))
	}

	/**
	 * Both stores the listener and applies it at once, even if the row is currently disabled.
	 */
	fun setOnClick(clickListener: OnClickListener?) {
		this.clickListener = clickListener
		rootView.setOnClickListener(clickListener)
	}

	fun setVisibility(value: Boolean) {
		rootView.visibility = if (value) VISIBLE else GONE
		visibilityState = value
	}
}
