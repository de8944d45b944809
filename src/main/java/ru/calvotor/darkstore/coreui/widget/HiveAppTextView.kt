/*
 * A text view that applies a Roboto typeface from attributes at construction and again after each
 * setTextAppearance. Both steps are skipped in layout editor previews, where isInEditMode is true.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HiveAppTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            typeface = RobotoTypeFace.createFromAttributes(context, attrs)
        }
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        // super runs first so that the Roboto typeface overrides whatever the appearance set.
        super.setTextAppearance(context, resid)
        if (isInEditMode) {
            return
        }
        typeface = RobotoTypeFace.createFromAttributes(context, resid)
    }
}
