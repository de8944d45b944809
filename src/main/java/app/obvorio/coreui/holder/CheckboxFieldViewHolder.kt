/*
 * Binds one list row made of a text, an optional label, an amount, a checkbox, a switch, an image
 * with its own caption, two dividers and a mask view. Each view is reached lazily through the
 * generated binding. The text setters apply an optional style first and then a color taken from a
 * theme attribute. setImage hides the image or shows it with a drawable, and sets the content's
 * vertical padding and the image's end margin. The progress overloads write an actual/expected
 * count into the amount view and show the mask only once progress is finished.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class CheckboxFieldViewHolder(
    val binding: FieldCheckboxItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val content: ViewGroup by lazy { binding.attributeContent }
    val context: Context by lazy { binding.root.context }
    val text: TextView by lazy { binding.attributeText }
    val label: TextView by lazy { binding.attributeLabel }
    val amount: TextView by lazy { binding.attributeAmount }
    val checkbox: CompoundButton by lazy { binding.attributeCheckbox }
    val switcher: SwitchCompat by lazy { binding.attributeSwitch }
    val image: ImageView by lazy { binding.attributeImage }
    val imageText: TextView by lazy { binding.attributeImageText }
    val divider: View by lazy { binding.attributeDivider }
    val bottomDivider: View by lazy { binding.bottomDivider }
    val mask: View by lazy { binding.attributeMask }
    /**
     * Reading these at construction also triggers the lazy context. The values are the defaults
     * for setImage.
     */
    private val verticalPadding = context.resources.getDimension(R.dimen.boxing_vertical_padding).toInt()
    private val horizontalPadding = context.resources.getDimension(R.dimen.boxing_horizontal_padding).toInt()

    /**
     * The getter reads the root view, so the backing field is only written. The setter keeps
     * clickable and focusable equal.
     */
    var clickable: Boolean = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    private val primaryColorAttrRes = R.attr.text1Color
    private val secondaryColorAttrRes = R.attr.text2Color

    fun setText(@StringRes textRes: Int, @AttrRes colorAttrRes: Int = primaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        // The style goes on before the color. A text appearance can carry its own text color, and
        // the later setTextColor call must override it.
        styleRes?.let { text.setTextAppearance(context, it) }
        // The style is not passed on, so the delegate does not apply it a second time.
        setText(context.resources.getString(textRes), colorAttrRes)
    }

    fun setText(fieldText: String, @AttrRes colorAttrRes: Int = primaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        styleRes?.let { text.setTextAppearance(context, it) }
        text.text = fieldText
        text.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    fun setLabel(@StringRes textRes: Int, @AttrRes colorAttrRes: Int = secondaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        styleRes?.let { label.setTextAppearance(context, it) }
        setLabel(context.resources.getString(textRes), colorAttrRes)
    }

    fun setLabel(fieldText: String, @AttrRes colorAttrRes: Int = secondaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        styleRes?.let { label.setTextAppearance(context, it) }
        label.text = fieldText
        // Unlike the text, the label is made visible whenever it is set.
        label.visibility = View.VISIBLE
        label.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    fun setAmountText(fieldText: String, @AttrRes colorRes: Int = primaryColorAttrRes, @StyleRes styleRes: Int? = null) {
        styleRes?.let { amount.setTextAppearance(context, it) }
        amount.text = fieldText
        amount.setTextColor(context.getColorByAttr(colorRes))
    }

    /**
     * A null drawable hides the image. The padding and margin are still applied, which keeps row
     * spacing the same whether or not there is an image.
     */
    fun setImage(@DrawableRes drawableRes: Int?, topPadding: Int = verticalPadding, bottomPadding: Int = verticalPadding, rightPadding: Int = horizontalPadding) {
        image.visibility = if (drawableRes != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        drawableRes?.let { image.setImageResource(it) }
        // Only top and bottom change here. The content's start and end padding are left as they
        // were.
        content.updatePadding(top = topPadding, bottom = bottomPadding)
        image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = rightPadding
        }
    }

    fun setImageText(text: String, @AttrRes colorRes: Int = primaryColorAttrRes) {
        imageText.text = text
        imageText.visibility = View.VISIBLE
        imageText.setTextColor(context.getColorByAttr(colorRes))
    }

    /**
     * isProgress true hides the mask. False shows the mask over the row. The amount is forced
     * visible in both cases.
     */
    fun setProgress(isProgress: Boolean, quantityActual: Int, quantityExpected: Int) {
        amount.visibility = View.VISIBLE
        // The format receives the actual count first, then the expected count.
        val quantity = context.resources.getString(R.string.picking_item_quantity_format, quantityActual, quantityExpected)
        setAmountText(quantity)
        mask.visibility = if (isProgress) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setProgress(progressRange: Int, progressValue: Int) {
        // Example: range 10, value 4 gives isProgress true, so the mask is hidden and the format
        // receives 4 and 10. Range 10, value 10 gives false, so the mask is shown.
        setProgress(progressRange != progressValue, progressValue, progressRange)
    }
}
