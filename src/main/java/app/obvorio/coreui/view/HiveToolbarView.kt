/*
 * A RelativeLayout toolbar that inflates layout_activity_toolbar into itself and exposes its
 * buttons, progress bar, title and background through lazy properties over the binding. The
 * setBackBtn, setCloseBtn and setActionBtn methods each set an icon, a theme-attribute tint,
 * visibility and a click listener in one call. The back and close paths send visibility and
 * listeners through the matching properties, which apply them to the view and store the value. The
 * binding is assigned in init, which runs during construction, before any lazy property can be
 * read.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutActivityToolbarBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppTextView

class HiveToolbarView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attr, defStyleAttr) {

    var binding: LayoutActivityToolbarBinding

    val rootViewLayout: ViewGroup by lazy { binding.root }

    val backBtn: ImageView by lazy { binding.back }

    val closeBtn: ImageView by lazy { binding.close }

    val actionBtn: ImageView by lazy { binding.action }

    val progressView: ProgressBar by lazy { binding.toolbarProgress }

    val toolbarTitle: HiveAppTextView by lazy { binding.toolbarTitle }

    val toolbarBackground: ViewGroup by lazy { binding.toolbarBackground }

    /**
     * The getter reads backBtn's real visibility, so it reflects changes made directly on the
     * view.
     */
    var btnBackVisibility: Boolean = false
        get() = backBtn.visibility == View.VISIBLE
        set(value) {
            backBtn.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Unlike btnBackVisibility, the getter returns the stored value, so a visibility change made
     * directly on closeBtn is not reflected here.
     */
    var btnCloseVisibility: Boolean = false
        set(value) {
            closeBtn.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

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

    init {
        View.inflate(context, R.layout.layout_activity_toolbar, this).let { view ->
            binding = LayoutActivityToolbarBinding.bind(view)
        }
    }

    /**
     * The listener is optional and goes straight to the view, so passing null clears any earlier
     * one.
     */
    fun setActionBtn(
        visible: Boolean,
        clickListener: OnClickListener? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_phone_32dp,
        @AttrRes colorAttr: Int = R.attr.primaryColor,
    ) {
        actionBtn.apply {
            setImageResource(iconRes)
            setColorFilter(context.getColorByAttr(colorAttr))
            visibility = if (visible) View.VISIBLE else View.GONE
            setOnClickListener(clickListener)
        }
    }

    fun setBackBtn(
        visible: Boolean,
        clickListener: OnClickListener,
        @DrawableRes iconRes: Int = R.drawable.ic_chevron_left,
        @AttrRes colorAttr: Int = R.attr.text3Color
    ) {
        backBtn.apply {
            setImageResource(iconRes)
            setColorFilter(context.getColorByAttr(colorAttr))
            // Inside apply these names still resolve to this toolbar's properties, because
            // ImageView has none by those names. Setting them here keeps the stored values in step
            // with the view.
            btnBackVisibility = visible
            btnBackClickListener = clickListener
        }
    }

    var titleTextVisibility: Boolean
        get() = toolbarTitle.visibility == View.VISIBLE
        set(value) {
            toolbarTitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setCloseBtn(
        visible: Boolean,
        iconType: Int,
        clickListener: OnClickListener,
        @DrawableRes iconRes: Int = R.drawable.ic_close_32dp,
        @AttrRes colorAttr: Int = R.attr.text3Color
    ) {

        // The caller's icon and tint are the starting values, and iconType may override them. For
        // example, CLOSE_BTN_IC_POWER gives ic_power_32dp tinted primaryColor whatever was passed,
        // while BTN_MESSAGE swaps only the icon and keeps colorAttr. An iconType outside the
        // companion constants keeps both arguments.
        var dependedIconId = iconRes
        var dependedIconTint = colorAttr
        when (iconType) {
            CLOSE_BTN_IC_CLOSE -> {
                dependedIconId = R.drawable.ic_close_32dp
                dependedIconTint = R.attr.text1Color
            }

            CLOSE_BTN_IC_POWER -> {
                dependedIconId = R.drawable.ic_power_32dp
                dependedIconTint = R.attr.primaryColor
            }

            UNDO_BTN_SIGNATURE -> {
                dependedIconId = R.drawable.ic_undo_black_24dp
            }

            BTN_INFORMATION -> {
                dependedIconId = R.drawable.ic_information_line
            }

            BTN_MESSAGE -> {
                dependedIconId = R.drawable.ic_message_32dp
            }

            BTN_HISTORY -> {
                dependedIconId = R.drawable.ic_history_32dp
            }
        }


        closeBtn.apply {
            setImageResource(dependedIconId)
            setColorFilter(context.getColorByAttr(dependedIconTint))
            btnCloseVisibility = visible
            btnCloseClickListener = clickListener
        }
    }

    var progress: Boolean = false
        set(value) {
            if (value) progressView.visibility =
                View.VISIBLE else progressView.visibility = View.GONE
            field = value
        }

    /**
     * The drawable goes on the inner toolbarBackground view, not on this RelativeLayout.
     */
    fun setBackground(@DrawableRes backgroundRes: Int) {
        toolbarBackground.setBackgroundResource(backgroundRes)
    }

    /**
     * Values for setCloseBtn's iconType, each choosing one branch of its when.
     */
    companion object {
        const val CLOSE_BTN_IC_CLOSE = 0
        const val CLOSE_BTN_IC_POWER = 1
        const val UNDO_BTN_SIGNATURE = 2
        const val BTN_INFORMATION = 3
        const val BTN_MESSAGE = 4
        const val BTN_HISTORY = 5
    }
}
