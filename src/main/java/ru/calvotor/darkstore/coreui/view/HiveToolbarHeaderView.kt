/*
 * An activity header view that inflates its layout into itself and sets the title's text and
 * color. The text can come from a string or a string resource. The color comes from a theme
 * attribute, resolved through getColorByAttr.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutHeaderActivityBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class HiveToolbarHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding = LayoutHeaderActivityBinding.bind(inflate(context, R.layout.layout_header_activity, this))
    val rootViewLayout by lazy { binding.root }

    /**
     * A null value keeps the existing title.
     */
    fun setHeaderText(value: String?) {
        value?.let {
            binding.activityHeaderTitle.text = it
        }
    }

    fun setHeaderText(@StringRes resId: Int) {
        binding.activityHeaderTitle.text = context.resources.getString(resId)
    }

    /**
     * id names a theme attribute, not a color value; it is resolved to a color against the current
     * context.
     */
    fun setHeaderColor(@AttrRes id: Int) {
        binding.activityHeaderTitle.setTextColor(context.getColorByAttr(id))
    }
}
