/*
 * A checkbox that applies a typeface from `RobotoTypeFace` both at construction and on every
 * text-appearance change.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

class HiveAppCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    init {
        setTypeface(RobotoTypeFace.createFromAttributes(context, attrs))
    }

    /**
     * Because `CompoundButton` clicks go through `toggle()`, taps never change the checked state.
     * Only code calling `setChecked` does.
     */
    override fun toggle() {
        //NOP
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        // Calling `super` first lets the appearance apply, then the typeface is set again from the
        // same style resource.
        setTypeface(RobotoTypeFace.createFromAttributes(context, resid))
    }
}
