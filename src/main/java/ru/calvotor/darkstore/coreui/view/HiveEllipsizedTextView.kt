/*
 * Truncates text to the space of maxLines lines and swaps the single ellipsis character that
 * TextUtils inserts for a custom, coloured ellipsis string. The ellipsis string and colour come
 * from XML attributes or from setEllipsizedText, which also stores the full text in sourceText and
 * requests a new layout. The truncation runs in onMeasure after the normal measure, because it
 * needs the measured width. If that step throws, the view logs the message and shows sourceText.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class HiveEllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * defaultEllipsis and defaultEllipsisColor are getters without backing fields, so these
     * initialisers can use them even though they are declared further down.
     */
    var ellipsis: String = defaultEllipsis.toString()
    var ellipsisColor: Int = defaultEllipsisColor
    var sourceText: String = ""
    private val spannableStringBuilder = SpannableStringBuilder()
    /**
     * This field has no initialiser, so init must build it before the view is used.
     */
    private var ellipsisSpannable: SpannableString

    init {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.EllipsizedTextView,
                0,
                0
            )
            ellipsis = array.getString(R.styleable.EllipsizedTextView_ellipsis)
                ?: defaultEllipsis.toString()
            ellipsisColor =
                array.getColor(R.styleable.EllipsizedTextView_ellipsisColor, defaultEllipsisColor)
            array.recycle()
        }
        ellipsisSpannable = SpannableString(ellipsis)
        ellipsisSpannable.setSpan(
            ForegroundColorSpan(ellipsisColor),
            0,
            ellipsis.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private val defaultEllipsisColor get() = textColors.defaultColor
    private val defaultEllipsis get() = '\u2026'


    /**
     * super.onMeasure must run first, because measuredWidth is only valid after it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            // Compound padding covers the padding and any drawables, and the total width is the
            // line width times maxLines: for example, 2 lines of 100 px give 200 px.
            val availableWidth = measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight
            val maxWidth = maxLines * availableWidth
            val str = TextUtils.ellipsize(text, paint, maxWidth, ellipsize)
            // The text is changed only when the first ellipsize call truncated it; text that
            // already fits is left as it is.
            if (str.toString() != text.toString()) {
                // Swap the default ellipsis char for the styled custom ellipsis
                val maxWidthEllipsis = (availableWidth - paint.measureText(ellipsis)) * maxLines
                val temp = TextUtils.ellipsize(text, paint, maxWidthEllipsis, ellipsize)
                // The single character TextUtils inserted is replaced by the whole styled
                // ellipsis; if that character is not found, indexOf returns -1 and the replace
                // throws into the catch below.
                val ellipsisIndex = temp.indexOf(defaultEllipsis)
                // One builder is reused on every measure, so it is cleared before new text is
                // appended.
                spannableStringBuilder.clear()
                text = spannableStringBuilder
                    .append(temp)
                    .replace(ellipsisIndex, ellipsisIndex + 1, ellipsisSpannable)
            }
        } catch (e: Exception) {
            // sourceText is empty unless setEllipsizedText has been called.
            Log.dr(e.message)
            text = sourceText
        }
    }

    /**
     * The ellipsis becomes the resource string followed by afterEllipsisText, and the colour is
     * resolved from the theme attribute; requestLayout makes onMeasure run the truncation again
     * with the new ellipsis.
     */
    fun setEllipsizedText(
        longText: String,
        afterEllipsisText: String,
        @StringRes ellipsisRes: Int = R.string.product_wizard_ellipsis,
        @AttrRes textColorAttr: Int = R.attr.text1Color
    ) {
        sourceText = longText
        text = longText
        ellipsis = "${context.resources.getString(ellipsisRes)}$afterEllipsisText"
        ellipsisColor = context.getColorByAttr(textColorAttr)
        ellipsisSpannable = SpannableString(ellipsis)
        ellipsisSpannable.setSpan(
            ForegroundColorSpan(ellipsisColor),
            0,
            ellipsis.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requestLayout()
    }
}
