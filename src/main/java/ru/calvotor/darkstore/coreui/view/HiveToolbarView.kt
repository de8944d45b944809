/*
 * A composite toolbar that inflates one layout into itself and exposes its back, close and action
 * buttons, title, background and progress bar through lazily resolved references into the binding.
 * The visibility and listener properties push each change straight to the matching child view.
 * setBackBtn and setCloseBtn set an icon and a tint, then assign through those properties so the
 * stored values and the views stay in step. Tints come from theme attributes resolved by
 * getColorByAttr, not from color resources. setCloseBtn maps an integer code from the companion
 * object to a preset icon and tint.
 */
package ru.calvotor.darkstore.coreui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityToolbarBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView

@SuppressLint("ParcelCreator")
public class HiveToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning a value replaces the back button's click listener at once, and null removes it.
     */
    var btnBackClickListener: OnClickListener? = null
        set(value) {
            backBtn.setOnClickListener(value)
            field = value
        }

    var btnCloseClickListener: OnClickListener? = null
        set(value) {
            closeBtn.setOnClickListener(value)
            field = value
        }

    /**
     * The layout is inflated with this view as its parent, and the binding is made on the result,
     * so every child reference below comes from this binding.
     */
    var binding = LayoutActivityToolbarBinding.bind(inflate(context, R.layout.layout_activity_toolbar,this))

    /**
     * Each lazy reference is read from the binding on first access and cached after that, so
     * reassigning binding later does not change which views these references point to.
     */
    val rootViewLayout: ViewGroup by lazy {
        binding.root
    }

    val backBtn: ImageView by lazy {
        binding.back
    }

    val closeBtn: ImageView by lazy {
        binding.close
    }

    val actionBtn: ImageView by lazy {
        binding.action
    }

    /**
     * Тайтл вверху.
     */
    val toolbarTitle: HiveAppTextView by lazy {
        binding.toolbarTitle
    }

    /**
     * Фон тулбара.
     */
    val toolbarBackground: ViewGroup by lazy {
        binding.toolbarBackground
    }

    /**
     * Прогрессбар в тулбаре.
     */
    val progressView: ProgressBar by lazy {
        binding.toolbarProgress
    }

    /**
     * There is no backing field: reads return the title's current text color, and writes expect a
     * packed color int, not a resource id.
     */
    var titleTextColor: Int
        set(titleTextColor) {
            toolbarTitle.setTextColor(titleTextColor)
        }
        get() = toolbarTitle.currentTextColor

    var titleTextVisibility: Boolean
        get() = toolbarTitle.visibility == View.VISIBLE
        set(isVisible) {
            toolbarTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

    /**
     * The getter checks the button's actual visibility, so INVISIBLE set directly on the view
     * reads as false.
     */
    var btnBackVisibility: Boolean = false
        get() = backBtn.visibility == View.VISIBLE
        set(isVisible) {
            backBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
            field = isVisible
        }

    /**
     * Unlike the back button, reads return the last value assigned here, not the view's
     * visibility.
     */
    var btnCloseVisibility: Boolean = false
        set(isVisible) {
            closeBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
            field = isVisible
        }

    var progress: Boolean = false
        set(progress) {
            if (progress) {
                progressView.visibility = VISIBLE
            } else {
                progressView.visibility = GONE
            }
            field = progress
        }

    /**
     * Every call resets the icon, tint, visibility and listener, so a call with defaults replaces
     * an earlier custom icon, and a null listener clears click handling.
     */
    fun setActionBtn(
        isVisible: Boolean, listener: OnClickListener? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_phone_32dp, @AttrRes colorRes: Int = R.attr.primaryColor
    ) {
        val backBtn = actionBtn
        backBtn.setImageResource(iconRes)
        backBtn.setColorFilter(getColorByAttr(backBtn.context, colorRes))
        backBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        backBtn.setOnClickListener(listener)
    }

    fun setBackBtn(isVisible: Boolean, clickListener: OnClickListener, @DrawableRes iconRes: Int = R.drawable.ic_chevron_left, @AttrRes colorRes: Int = R.attr.text3Color) {
        val backBtn = backBtn
        backBtn.setImageResource(iconRes)
        backBtn.setColorFilter(getColorByAttr(backBtn.context, colorRes))
        // Assigning through the properties rather than the view keeps their stored fields matching
        // what is shown.
        btnBackVisibility = isVisible
        btnBackClickListener = clickListener
    }

    fun setBackground(@DrawableRes res: Int) {
        toolbarBackground.setBackgroundResource(res)
    }

    fun setCloseBtn(isVisible: Boolean, closeBtnType: Int, clickListener: OnClickListener, @DrawableRes iconRes: Int = R.drawable.ic_close_32dp, @AttrRes colorRes: Int = R.attr.text3Color) {
        val closeBtn = closeBtn
        var resIcon: Int = iconRes
        var resColor: Int = colorRes

        // CLOSE_BTN_IC_POWER and CLOSE_BTN_IC_CLOSE override both icon and tint, so the caller's
        // colorRes is ignored for them. UNDO_BTN_SIGNATURE, BTN_INFORMATION and BTN_HISTORY change
        // only the icon. Any other value, such as 4, keeps both iconRes and colorRes.
        when (closeBtnType) {
            CLOSE_BTN_IC_POWER -> {
                resColor = R.attr.primaryColor
                resIcon = R.drawable.ic_power_32dp
            }
            CLOSE_BTN_IC_CLOSE -> {
                resColor = R.attr.text1Color
                resIcon = R.drawable.ic_close_32dp
            }
            UNDO_BTN_SIGNATURE -> resIcon = R.drawable.ic_undo_black_24dp
            BTN_INFORMATION -> resIcon = R.drawable.ic_information_line
            BTN_HISTORY -> resIcon = R.drawable.ic_history_32dp
        }

        closeBtn.setImageResource(resIcon)
        closeBtn.setColorFilter(getColorByAttr(closeBtn.context, resColor))
        btnCloseVisibility = isVisible
        btnCloseClickListener = clickListener
    }

    /**
     * These are the codes accepted by setCloseBtn's closeBtnType.
     */
    companion object {
        const val CLOSE_BTN_IC_CLOSE = 0
        const val CLOSE_BTN_IC_POWER = 1
        const val UNDO_BTN_SIGNATURE = 2
        const val BTN_INFORMATION = 3
        const val BTN_HISTORY = 5
    }
}
