package ru.calvotor.darkstore.coreui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * Remembers the last system window insets, consumes them and re-dispatches them
 * to every visible child on measure.
 *
 * Both versions of `View#fitSystemWindows` are overridden.
 */
class WindowInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mLastInsets: Any? = null
    override fun fitSystemWindows(insets: Rect): Boolean {
        if (mLastInsets != insets) {
            if (mLastInsets !is Rect) {
                // Copies the Rect so the stored value does not share the caller's object. It also
                // replaces WindowInsets stored by onApplyWindowInsets, which the legacy path in
                // onMeasure leads to.
                mLastInsets = Rect(insets)
            } else {
                (mLastInsets as Rect).set(insets)
            }
            // Relayout makes onMeasure dispatch the new insets to the children.
            requestLayout()
        }
        // Returning true reports the insets as handled, so they are not passed on.
        return true
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (mLastInsets != insets) {
            mLastInsets = insets
            requestLayout()
        }
        // Consumed here because onMeasure dispatches the stored insets to the children itself.
        return insets.consumeSystemWindowInsets()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mLastInsets?.let { lastInsets ->
            if (lastInsets is Rect) {
                // The legacy path hands a copy of the stored Rect to the children through the framework.
                super.fitSystemWindows(Rect(lastInsets))
                return@let
            }
            val insets = lastInsets as WindowInsets
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Gone children take no layout space, so they receive no insets.
                if (child.visibility != GONE) {
                    child.dispatchApplyWindowInsets(insets)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
