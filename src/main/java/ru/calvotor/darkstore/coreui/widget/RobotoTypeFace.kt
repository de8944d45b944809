/*
 * Loads Roboto font files from assets and caches each Typeface by RobotoType value, so later
 * requests reuse the loaded object. Views call createFromAttributes with an AttributeSet or a
 * style resource. Both read the typeface attribute of the HiveAppTextView styleable, default to
 * REGULAR, and resolve through createTypeface. The nested spans and the createBold, createMedium
 * and createRegular helpers go through the same cache.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.util.SparseArray
import ru.calvotor.darkstore.core_ui.R

object RobotoTypeFace {

    /**
     * Keyed by RobotoType.value; entries are added on first load and never removed.
     */
    private val mTypefaces: SparseArray<Typeface> = SparseArray()

    fun createFromAttributes(context: Context, attrs: AttributeSet?): Typeface {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.HiveAppTextView)
        return createTypeface(context, array)
    }

    fun createFromAttributes(context: Context, resid: Int): Typeface {
        val array = context.obtainStyledAttributes(resid, R.styleable.HiveAppTextView)
        return createTypeface(context, array)
    }

    /**
     * Recycles the TypedArray right after reading its single int. A missing attribute yields
     * REGULAR's value, and an unmatched value such as 99 also resolves to REGULAR through
     * fromValue.
     */
    private fun createTypeface(context: Context, array: TypedArray): Typeface {
        val typefaceValue =
            array.getInt(R.styleable.HiveAppTextView_typeface, RobotoType.REGULAR.value)
        array.recycle()
        return createTypeface(context, RobotoType.fromValue(typefaceValue))
    }

    fun createTypeface(context: Context, robotoType: RobotoType): Typeface {
        // On a cache hit, returns the stored Typeface; on a miss, generateTypeface loads it from
        // assets and stores it.
        return mTypefaces[robotoType.value] ?: generateTypeface(context, robotoType.value)
    }

    private fun generateTypeface(context: Context, typefaceValue: Int): Typeface {
        return Typeface.createFromAsset(context.assets, getFont(typefaceValue))
            .also { mTypefaces.put(typefaceValue, it) }
    }

    /**
     * Resolving through fromValue makes any unmatched int pick the regular font file.
     */
    private fun getFont(typefaceValue: Int): String {
        return when (RobotoType.fromValue(typefaceValue)) {
            RobotoType.MEDIUM -> "fonts/roboto_medium.ttf"
            RobotoType.BOLD -> "fonts/roboto_bold.ttf"
            RobotoType.REGULAR -> "fonts/roboto_regular.ttf"
        }
    }

    /**
     * Sets the typeface for both drawing and measuring so measured width matches drawn text; the
     * typeface is fetched once, when the span is constructed.
     */
    class RobotoBoldTypefaceSpan(context: Context) : MetricAffectingSpan() {
        private val mTypeface: Typeface = createBold(context)
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = mTypeface
        }

        override fun updateMeasureState(p: TextPaint) {
            p.typeface = mTypeface
        }
    }

    /**
     * Same as the bold span but with the medium weight.
     */
    class RobotoMediumTypefaceSpan(context: Context) : MetricAffectingSpan() {
        private val mTypeface: Typeface = createMedium(context)
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = mTypeface
        }

        override fun updateMeasureState(p: TextPaint) {
            p.typeface = mTypeface
        }
    }

    /**
     * Same as the bold span but with the regular weight.
     */
    class RobotoRegularTypefaceSpan(context: Context) : MetricAffectingSpan() {
        private val mTypeface: Typeface = createRegular(context)
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = mTypeface
        }

        override fun updateMeasureState(p: TextPaint) {
            p.typeface = mTypeface
        }
    }

    /**
     * Each helper goes through the cache, so repeated calls return the same Typeface object.
     */
    fun createBold(ctx: Context): Typeface {
        return createTypeface(ctx, RobotoType.BOLD)
    }

    fun createMedium(ctx: Context): Typeface {
        return createTypeface(ctx, RobotoType.MEDIUM)
    }

    fun createRegular(ctx: Context): Typeface {
        return createTypeface(ctx, RobotoType.REGULAR)
    }
}
