/*
 * Wraps the dialog header binding so a screen can show or hide the close button and status bar,
 * attach a close click handler and set the title and subtitle from string resources. Both
 * visibility properties read the views directly, so they always report the current on-screen
 * state.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes

import ru.calvotor.darkstore.core_ui.databinding.LayoutHeaderDialogBinding

/**
 * ViewHolder для загловка диалоговых экранов
 */
class DialogHeaderViewHolder(private val binding: LayoutHeaderDialogBinding) {

    val context: Context by lazy {
        binding.root.context
    }

    var closeVisibility: Boolean
        get() = binding.dialogHeaderClose.visibility == VISIBLE
        set(show) {
            binding.dialogHeaderClose.visibility = if (show) VISIBLE else GONE
        }
    /**
     * The getter reads the view's visibility and never the stored field, so the initial true is
     * only stored; it is never returned.
     */
    var statusBarVisible: Boolean = true
        get() = binding.dialogHeaderStatusBar.visibility == VISIBLE
        set(show) {
            binding.dialogHeaderStatusBar.visibility = if (show) VISIBLE else GONE
            field = show
        }

    fun setCloseListener(listener: View.OnClickListener?) {
        binding.dialogHeaderClose.setOnClickListener(listener)
    }

    /**
     * Each call makes the subtitle visible, and nothing in this class hides it again.
     */
    fun setSubtitle(@StringRes text: Int) {
        binding.dialogHeaderSubtitle.apply {
            setText(text)
            visibility = VISIBLE
        }
    }

    fun setTitle(@StringRes text: Int) {
        binding.dialogHeaderTitle.setText(text)
    }
}
