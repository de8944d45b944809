/*
 * Custom row that inflates the status-log item layout into itself and exposes setters for its time
 * label, log entry text and bottom padding, reaching the child views through the binding.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldStatusLogItemBinding

class HiveStatusLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: FieldStatusLogItemBinding = FieldStatusLogItemBinding.bind(
        inflate(context, R.layout.field_status_log_item, this)
    )

    val rootView: ConstraintLayout by lazy { binding.root }
    /**
     * These lazy fields read binding on first use, so a later reassignment of binding does not
     * redirect them.
     */
    private val time: TextView by lazy { binding.timeTextView }
    private val logEntry: TextView by lazy { binding.logEntryTextView }

    fun setBottomPadding(margin: Int) {
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            margin
        )
    }

    /**
     * A null text leaves the current entry unchanged, and setTimeText treats null the same way.
     */
    fun setLogEntry(text: String?) {
        text?.let { logEntry.text = it }
    }

    fun setTimeText(s: String?) {
        s?.let { time.text = s }
    }
}
