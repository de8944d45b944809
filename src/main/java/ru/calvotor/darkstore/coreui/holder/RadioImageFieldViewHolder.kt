/*
 * A list-row view holder for FieldRadioImageItemBinding that exposes the row's child views as
 * lazily resolved properties and fills them through setters, most of which also make the target
 * view visible. Text colors come from theme attributes via getColorByAttr, with text1Color as the
 * default for primary text and text2Color for labels. setProgress writes a quantity pair into the
 * amount view through setAmountText and toggles the mask overlay. Default paddings are read from
 * dimension resources when the holder is constructed.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import androidx.core.view.updatePadding

import com.google.android.material.chip.ChipGroup

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

open class RadioImageFieldViewHolder(val binding: FieldRadioImageItemBinding) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Reads come from the root view's clickable state, so the value also reflects changes made on
     * the view directly; setting it also makes the root focusable or not.
     */
    var clickable: Boolean = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    val rootView: ViewGroup by lazy { binding.root }

    val content: ViewGroup by lazy { binding.attributeContent }

    val context: Context by lazy { binding.root.context }

    val text: TextView by lazy { binding.attributeText }

    val label: TextView by lazy { binding.attributeLabel }

    val amount: TextView by lazy { binding.attributeAmount }

    val checkbox: CompoundButton by lazy { binding.attributeCheckbox }

    val switcher: SwitchCompat by lazy { binding.attributeSwitch }

    val chipGroup: ChipGroup by lazy { binding.itemsChipGroup }

    val image: ImageView by lazy { binding.attributeImage }

    val imageText: TextView by lazy { binding.attributeImageText }

    val imageButton: ImageView by lazy { binding.attributeImageButton }

    val divider: View by lazy { binding.attributeDivider }

    val bottomDivider: View by lazy { binding.bottomDivider }

    val mask: View by lazy { binding.attributeMask }

    /**
     * Reading these at construction forces the lazy context; getDimension returns pixels as a
     * float, which toInt truncates.
     */
    private val verticalPadding = context.resources.getDimension(R.dimen.boxing_vertical_padding).toInt()
    private val horizontalPadding = context.resources.getDimension(R.dimen.boxing_horizontal_padding).toInt()
    private val primaryColorAttrRes = R.attr.text1Color
    private val secondaryColorAttrRes = R.attr.text2Color

    fun setText(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int = primaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {
        // The String overload is called without a style, so the style is applied afterwards here,
        // after the color; a text color defined in that style then replaces colorAttrRes.
        val textFieldString = context.resources.getString(textRes)
        setText(textFieldString, colorAttrRes)
        styleRes?.apply { text.setTextAppearance(context, styleRes) }
    }

    fun setText(
        fieldText: String,
        @AttrRes colorAttrRes: Int = primaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {
        // The style goes first so that the color set below wins over any color the style defines.
        styleRes?.apply { text.setTextAppearance(context, styleRes) }
        text.text = fieldText
        text.visibility = VISIBLE
        text.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    fun setLabel(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int = secondaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {
        // Same order as the text overload: a color in styleRes overrides colorAttrRes.
        val textFieldString = context.resources.getString(textRes)
        setLabel(textFieldString, colorAttrRes)
        styleRes?.apply { label.setTextAppearance(context, styleRes) }
    }

    fun setLabel(
        fieldText: String,
        @AttrRes colorAttrRes: Int = secondaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {
        styleRes?.apply { label.setTextAppearance(context, styleRes) }
        label.text = fieldText
        label.visibility = VISIBLE
        label.setTextColor(context.getColorByAttr(colorAttrRes))
    }

    /**
     * Unlike the other setters, this one leaves the amount view's visibility unchanged;
     * setProgress is what shows it. colorRes is resolved as a theme attribute, not a color
     * resource.
     */
    fun setAmountText(fieldText: String, colorRes: Int = primaryColorAttrRes, styleRes: Int? = null) {
        styleRes?.let { amount.setTextAppearance(context, it) }
        amount.text = fieldText
        amount.setTextColor(context.getColorByAttr(colorRes))
    }

    /**
     * The parameters are reordered when passed on: with expected 5 and quantity 5 nothing changed
     * and the mask is shown, while quantity 3 hides it.
     */
    fun setProgress(quantityExpected: Int, quantity: Int) =
        setProgress(quantityExpected != quantity, quantity, quantityExpected)

    fun setProgress(isParameterChanged: Boolean, quantity: Int, quantityExpected: Int) {
        amount.visibility = VISIBLE
        // The format receives quantity first and then the expected quantity.
        val text = context.resources.getString(R.string.picking_item_quantity_format, quantity, quantityExpected)
        setAmountText(text)
        // The mask stays shown only while the quantity is unchanged
        mask.visibility = if (isParameterChanged) GONE else VISIBLE
    }

    fun setImage(
        @DrawableRes drawableRes: Int?,
        topPadding: Int = verticalPadding,
        bottomPadding: Int = verticalPadding,
        rightPadding: Int = horizontalPadding
    ) {
        // A null drawable hides the image but keeps its previous resource, and the padding and
        // margin below are still applied.
        image.visibility = if (drawableRes != null) VISIBLE else GONE
        drawableRes?.apply(image::setImageResource)
        content.updatePadding(top = topPadding, bottom = bottomPadding)
        (image.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginEnd = rightPadding
        }.apply(image::setLayoutParams)
    }

    /**
     * With no arguments the button shows ic_remove with no listener; a null drawable hides it, and
     * a null listener removes any earlier one.
     */
    fun setImageButton(
        @DrawableRes drawableRes: Int? = R.drawable.ic_remove,
        clickListener: View.OnClickListener? = null
    ) {
        imageButton.visibility = if (drawableRes != null) VISIBLE else GONE
        imageButton.setOnClickListener(clickListener)
        drawableRes?.let(imageButton::setImageResource)
    }

    /**
     * The image text is only ever made visible here; the holder never hides it.
     */
    fun setImageText(text: String, colorAttrRes: Int = primaryColorAttrRes) {
        imageText.text = text
        imageText.visibility = VISIBLE
        imageText.setTextColor(context.getColorByAttr(colorAttrRes))
    }
}
