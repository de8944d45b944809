/*
 * A text view that takes its Roboto typeface from attributes and from any applied text appearance,
 * and ignores every call to scroll its content.
 */
package app.obvorio.coreui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView

class HiveAppNoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        typeface = RobotoTypeFace.createFromAttributes(context, attrs)
    }

    /**
     * The Roboto typeface is reapplied after super, because the style's own typeface would
     * otherwise take its place.
     */
    override fun setTextAppearance(context: Context, @StyleRes resid: Int) {
        super.setTextAppearance(context, resid)
        typeface = RobotoTypeFace.createFromAttributes(context, resid)
    }

    // Scrolling is disabled
    override fun scrollTo(x: Int, y: Int) {

    }
}
