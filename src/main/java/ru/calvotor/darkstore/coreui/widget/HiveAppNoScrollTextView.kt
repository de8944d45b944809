/*
 * A text view that ignores every scrollTo call and applies a Roboto typeface through
 * RobotoTypeFace, both at construction and after each text appearance change.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HiveAppNoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Scrolling is intentionally disabled for this view.
    override fun scrollTo(x: Int, y: Int) {}

    init {
        typeface = RobotoTypeFace.createFromAttributes(context, attrs)
    }

    /**
     * super runs first so that the Roboto typeface replaces any typeface the appearance style
     * sets.
     */
    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        typeface = RobotoTypeFace.createFromAttributes(context, resid)
    }
}
