/*
 * A compound view that inflates the status-log row layout into itself and offers setters for the
 * time text, the entry text and the bottom padding. The binding is created when the view is
 * constructed. The text views and the root are read from that binding lazily, on first use.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldStatusLogItemBinding

class HiveStatusLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = FieldStatusLogItemBinding.bind(inflate(context, R.layout.field_status_log_item, this))

    val rootLayout by lazy { binding.root }
    private val time by lazy { binding.timeTextView }
    private val logEntry by lazy { binding.logEntryTextView }

    /**
     * A null argument leaves the current time text unchanged rather than clearing it. setLogEntry
     * treats null the same way.
     */
    fun setTimeText(timeText: String?) {
        timeText?.let { time.text = it }
    }

    fun setLogEntry(log: String?) {
        log?.let { logEntry.text = it }
    }

    fun setBottomPadding(paddingBottom: Int) {
        rootLayout.setPadding(
            rootLayout.paddingLeft,
            rootLayout.paddingTop,
            rootLayout.paddingRight,
            paddingBottom
        )
    }

}
