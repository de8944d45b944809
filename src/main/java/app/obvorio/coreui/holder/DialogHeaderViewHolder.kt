/*
 * Controls a dialog header held in a view binding. Close-button and status-bar visibility are
 * exposed as properties that read the views' current state. The title and subtitle are set from
 * string resources, and setting the subtitle also makes it visible.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import app.obvorio.coreui.databinding.LayoutHeaderDialogBinding

class DialogHeaderViewHolder(private val binding: LayoutHeaderDialogBinding) {

    val context: Context by lazy { binding.root.context }

    var closeVisibility: Boolean
        get() {
            return binding.dialogHeaderClose.visibility == View.VISIBLE
        }
        set(closeVisibility) {
            binding.dialogHeaderClose.visibility =
                if (closeVisibility) View.VISIBLE else View.GONE
        }

    /**
     * Records the last value passed to the statusBarVisible setter. The getter reads the view
     * instead.
     */
    private var statusBarShown = true

    var statusBarVisible: Boolean
        get() {
            return binding.dialogHeaderStatusBar.visibility == View.VISIBLE
        }
        set(visible) {
            // true maps to VISIBLE and false to GONE, so a hidden status bar takes up no space.
            binding.dialogHeaderStatusBar.visibility = if (visible) View.VISIBLE else View.GONE
            statusBarShown = visible
        }

    fun setCloseListener(listener: View.OnClickListener?) {
        binding.dialogHeaderClose.setOnClickListener(listener)
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        // The subtitle is shown only once text is set, and nothing here hides it again.
        binding.dialogHeaderSubtitle.apply {
            setText(subtitleRes)
            visibility = View.VISIBLE
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.dialogHeaderTitle.setText(titleRes)
    }
}
