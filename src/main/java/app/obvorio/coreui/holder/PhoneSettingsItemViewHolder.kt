/*
 * Binds a settings row with a header, a text and a trailing image for an adapter list. setSelected
 * sets the image and the text colour together. Calling setImage or setTextColor afterwards changes
 * that look until setSelected runs again.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldPhoneSettignsItemBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class PhoneSettingsItemViewHolder(
    val binding: FieldPhoneSettignsItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val textView: TextView by lazy { binding.attributeText }
    private val headerView: TextView by lazy { binding.attributeHeader }
    private val imageView: ImageView by lazy { binding.attributeImage }
    /**
     * Unlike the text, header and image views, this one stays public so callers can change it
     * directly.
     */
    val divider: View by lazy { binding.attributeDivider }

    fun setClickListener(clickListener: View.OnClickListener?){
        rootView.setOnClickListener(clickListener)
    }

    fun setHeader(@StringRes textRes: Int){
        headerView.setText(textRes)
    }

    /**
     * Null clears the drawable rather than hiding the view, and the drawable is resolved with this
     * holder's context.
     */
    fun setImage(@DrawableRes imageRes: Int?){
        imageView.setImageDrawable(
            imageRes?.let { context.getDrawable(it) }
        )
    }

    fun setSelected(isSelected: Boolean){
        // A selected row gets the check icon and primaryColor text, and an unselected one gets no
        // icon and text1Color, so rebinding a recycled row resets both.
        if(isSelected){
            setImage(R.drawable.ic_check_32dp)
            setTextColor(R.attr.primaryColor)
        }else{
            setImage(null)
            setTextColor(R.attr.text1Color)
        }
    }

    fun setText(@StringRes textRes: Int){
        setText(context.getString(textRes))
    }

    /**
     * colorRes is a theme attribute that getColorByAttr resolves, not a colour resource.
     */
    fun setTextColor(@AttrRes colorRes: Int){
        textView.setTextColor(getColorByAttr(context, colorRes))
    }

    fun setText(textValue: String){
        textView.text = textValue
    }
}
