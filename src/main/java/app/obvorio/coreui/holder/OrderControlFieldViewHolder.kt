/*
 * Binds one row of an adapter list made of a label, a value text and an optional trailing image.
 * Views come from the binding on first use and are then cached. Each setter changes only its own
 * view. Where a text appearance and a theme colour are both given, whichever is applied last
 * decides the text colour.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldOrderDeliveryControlBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class OrderControlFieldViewHolder(
    val binding: FieldOrderDeliveryControlBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    // Reads the actual state from the root view; writes also toggle focusability.
    var clickable: Boolean = false
        get() = rootView.isClickable
        set(value) {
            field = value
            rootView.isClickable = value
            rootView.isFocusable = value
        }

    /**
     * Each view is looked up from the binding on first access, and the same instance is returned
     * after that.
     */
    val rootView: ViewGroup by lazy { binding.root }
    val content: ViewGroup by lazy { binding.attributeContent }
    val context: Context by lazy { binding.root.context }
    val text: TextView by lazy { binding.attributeText }
    val label: TextView by lazy { binding.attributeLabel }
    val image: ImageView by lazy { binding.attributeImage }

    /**
     * These are theme attributes, not colours, and getColorByAttr resolves them against the
     * context on each call.
     */
    private val primaryColorAttrRes = R.attr.text1Color
    private val secondaryColorAttrRes = R.attr.text2Color

    fun setImage(
        @DrawableRes drawableRes: Int? = R.drawable.ic_control_up,
        clickListener : View.OnClickListener? = null
    ){

        // A null drawable hides the image but leaves its earlier drawable in place, so a later
        // call with a non-null value shows the new one.
        image.isVisible = drawableRes != null

        // This runs even when clickListener is null, so passing null removes a listener left from
        // an earlier bind of this recycled holder.
        image.setOnClickListener(clickListener)

        if(drawableRes != null){
            image.setImageResource(drawableRes)
        }
    }

    fun setLabel(
        fieldText: String,
        @AttrRes colorAttrRes: Int = secondaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {

        // The style is applied before the colour so that setTextColor below overrides any text
        // colour the style carries.
        if(styleRes != null){
            label.setTextAppearance(context, styleRes)
        }

        label.text = fieldText
        // The label is always shown here, which undoes the hidden state that
        // setLabelSpannable(null) leaves behind.
        label.isVisible = true

        label.setTextColor(
            getColorByAttr(context, colorAttrRes)
        )
    }

    fun setLabelSpannable(fieldSpan: SpannableString?) {

        label.text = fieldSpan
        // A null span clears the text and hides the label.
        label.isVisible = fieldSpan != null
    }

    fun setText(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int = primaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {
        val fieldText = context.resources.getString(textRes)
        // This delegates without styleRes and applies the appearance afterwards, so a text colour
        // defined in the style replaces colorAttrRes here, the reverse of the String overload.
        setText(fieldText, colorAttrRes)

        if(styleRes != null){
            text.setTextAppearance(context, styleRes)
        }
    }

    fun setText(
        fieldText: String,
        @AttrRes colorAttrRes: Int = primaryColorAttrRes,
        @StyleRes styleRes: Int? = null
    ) {

        // The style comes first and the colour second, so colorAttrRes always sets the final text
        // colour.
        if(styleRes != null){
            text.setTextAppearance(context, styleRes)
        }

        text.text = fieldText
        text.setTextColor(getColorByAttr(context, colorAttrRes))
    }

}
