/*
 * Measures a GridView so that, with a wrap_content height, it takes the height of all its rows
 * instead of scrolling inside a fixed area. Any other height spec is passed through unchanged.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

class ResizableGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GridView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is always measured as given. Only the height spec is replaced.
        super.onMeasure(
            widthMeasureSpec,
            when(layoutParams.height) {
                // Если высота заявлена как WrapContent, то ресайзим гридвью под количество айтемов.
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                    Int.MAX_VALUE shr MODE_MASK_SHIFT_BITS_NUM,
                    View.MeasureSpec.AT_MOST
                )

                else -> heightMeasureSpec
            }
        )
    }

    companion object {
        const val MODE_MASK_SHIFT_BITS_NUM = 2 // Достаточно для маскирования битов флага AT_MOST
    }

}
