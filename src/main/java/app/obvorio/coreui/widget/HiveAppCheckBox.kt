/*
 * A checkbox that takes its Roboto typeface from its XML attributes when built, and again whenever
 * a text appearance style is applied.
 */
package app.obvorio.coreui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatCheckBox

class HiveAppCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyle) {

    init {
        typeface = RobotoTypeFace.createFromAttributes(context, attrs)
    }

    /**
     * The super call applies the style's own typeface. The Roboto typeface is set after it so it
     * replaces that one rather than being overwritten by it.
     */
    override fun setTextAppearance(context: Context, @StyleRes resid: Int) {
        super.setTextAppearance(context, resid)
        typeface = RobotoTypeFace.createFromAttributes(context, resid)
    }

    // Toggling is disabled; the checked state only changes programmatically
    override fun toggle() {
    }
}
