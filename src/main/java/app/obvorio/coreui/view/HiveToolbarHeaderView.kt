/*
 * A LinearLayout that inflates layout_header_activity into itself during construction and keeps
 * the generated binding, so callers set the title's text or color through setters. The binding is
 * assigned in init, so every setter works right after construction.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutHeaderActivityBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class HiveToolbarHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attr, defStyleAttr) {

    var binding: LayoutHeaderActivityBinding

    val rootViewLayout: LinearLayout by lazy { binding.root }

    init {
        // View.inflate returns its parent when one is given, so bind receives this view itself.
        View.inflate(context, R.layout.layout_header_activity, this).let { view ->
            binding = LayoutHeaderActivityBinding.bind(view)
        }
    }

    fun setHeaderColor(@AttrRes colorRes: Int) {
        binding.activityHeaderTitle.setTextColor(context.getColorByAttr(colorRes))
    }

    fun setHeaderText(@StringRes textRes: Int) {
        binding.activityHeaderTitle.setText(context.resources.getString(textRes))
    }

    /**
     * A null text leaves the current title unchanged rather than clearing it.
     */
    fun setHeaderText(text: String?) {
        if (text != null) {
            binding.activityHeaderTitle.setText(text)
        }
    }
}
