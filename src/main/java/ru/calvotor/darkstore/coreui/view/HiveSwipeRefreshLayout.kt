/*
 * A swipe-to-refresh layout that takes its three spinner colors from its own styleable attributes.
 * Any color that is not set falls back to a theme attribute color. The colors are resolved once in
 * init and applied as the color scheme.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class HiveSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?,
): SwipeRefreshLayout(context, attrs) {

    init {
        val colorsSet = IntArray(3)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HiveSwipeRefreshLayout, 0, 0)

        colorsSet[0] = typedArray.getColor(
            R.styleable.HiveSwipeRefreshLayout_color1,
            context.getColorByAttr(R.attr.swipeRefreshColor)
        )

        colorsSet[1] = typedArray.getColor(
            R.styleable.HiveSwipeRefreshLayout_color2,
            context.getColorByAttr(R.attr.primaryShadowColor)
        )

        colorsSet[2] = typedArray.getColor(
            R.styleable.HiveSwipeRefreshLayout_color3,
            context.getColorByAttr(R.attr.primaryColor)
        )

        // The array order sets the spinner's color cycle: color1 first, then color2, then color3.
        setColorSchemeColors(*colorsSet)

        // Recycling happens only after all three reads, because a recycled TypedArray must not be
        // read.
        typedArray.recycle()

    }
}
