/*
 * Shows a quantity stepper: a number between a minus button and a plus button, built from a layout
 * inflated into this row. setEditControl sets the number and its colour first, then sets each
 * button's enabled state and its click listener. Enabled state and dimming are kept together by
 * the two private properties, so every enable change also sets the button's alpha. The view keeps
 * no quantity of its own; callers pass the new value and listeners each time.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutEditControlBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

class HiveEditControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout's views to this LinearLayout, and bind then
     * looks up the child views; it runs during construction, before any lazy field below is read.
     */
    var binding: LayoutEditControlBinding = LayoutEditControlBinding.bind(
        inflate(context, R.layout.layout_edit_control, this)
    )

    /**
     * Each lazy field reads binding once, on first use, and keeps that view even if binding is
     * later reassigned.
     */
    private val minusBtn: View by lazy { binding.minusBtn }
    private val plusBtn: View by lazy { binding.plusBtn }
    private val quantityView: HiveAppTextView by lazy { binding.quantity }

    /**
     * The getter reads the button's own isEnabled, so there is no separate flag to fall out of
     * step; false dims the button to alpha 0.3 and true restores 1.0.
     */
    private var minusBtnEnabled: Boolean
        get() = minusBtn.isEnabled
        set(b) {
            minusBtn.apply {
                alpha = if (!b) PLUS_MINUS_BTN_ALPHA else PROGRESS_ALPHA
                isEnabled = b
            }
        }

    private var plusBtnEnabled: Boolean
        get() = plusBtn.isEnabled
        set(b) {
            plusBtn.apply {
                alpha = if (!b) PLUS_MINUS_BTN_ALPHA else PROGRESS_ALPHA
                isEnabled = b
            }
        }

    /**
     * Each listener replaces any previous one, and a listener is set even on a disabled button,
     * which gets no clicks until it is enabled again.
     */
    fun setEditControl(
        quantity: Int,
        isEditOrder: Boolean,
        plusBtnEnab: Boolean,
        minusBtnEnab: Boolean,
        plusListener: View.OnClickListener,
        minusListener: View.OnClickListener
    ) {
        setEditQuantity(quantity, isEditOrder)
        plusBtnEnabled = plusBtnEnab
        plusBtn.setOnClickListener(plusListener)
        minusBtnEnabled = minusBtnEnab
        minusBtn.setOnClickListener(minusListener)
    }

    /**
     * isEditOrder only picks the theme colour: true resolves text1Color and false resolves
     * text2Color.
     */
    fun setEditQuantity(quantity: Int, isEditOrder: Boolean) {
        quantityView.apply {
            text = quantity.toString()
            setTextColor(
                context.getColorByAttr(
                    if (isEditOrder) R.attr.text1Color else R.attr.text2Color
                )
            )
        }
    }

    companion object {
        private const val PLUS_MINUS_BTN_ALPHA = 0.3f
        private const val PROGRESS_ALPHA = 1.0f
    }

}
