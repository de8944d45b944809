/*
 * Swipe-to-refresh layout whose three spinner colors come from XML attributes, each falling back
 * to a theme color resolved through getColorByAttr.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.utils.extentions.getColorByAttr

class HiveSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    init {
        // With no default style, a color left out of the XML uses the theme attribute paired with
        // it; for example, a missing color2 gives primaryShadowColor.
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.HiveSwipeRefreshLayout, 0, 0)
        setColorSchemeColors(
            attributes.getColor(
                R.styleable.HiveSwipeRefreshLayout_color1,
                context.getColorByAttr(R.attr.swipeRefreshColor)
            ),
            attributes.getColor(
                R.styleable.HiveSwipeRefreshLayout_color2,
                context.getColorByAttr(R.attr.primaryShadowColor)
            ),
            attributes.getColor(
                R.styleable.HiveSwipeRefreshLayout_color3,
                context.getColorByAttr(R.attr.primaryColor)
            )
        )
        // Recycle only after all three reads, because the array must not be touched afterwards.
        attributes.recycle()
    }
}
