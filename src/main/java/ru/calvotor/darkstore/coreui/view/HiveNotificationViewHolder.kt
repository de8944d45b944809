/*
 * Holds one notification row for a list adapter, writing header, description and counter text into
 * the bound layout and hiding each part when its text is null or empty. Each view is read from the
 * binding lazily on first use and then reused. The root view goes to the base holder, while the
 * inner content view receives both the background and the click listener.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes

import ru.calvotor.darkstore.core_ui.databinding.LayoutNotificationViewBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

class HiveNotificationViewHolder(private val binding: LayoutNotificationViewBinding) :
    AbstractAdapter.ViewHolder(binding.root) {
    val rootView: ViewGroup by lazy { binding.root }
    val content: ViewGroup by lazy { binding.content }
    private val headerView: TextView by lazy { binding.header }
    private val descriptionView: TextView by lazy { binding.description }
    private val counterView: ViewGroup by lazy { binding.counter }
    private val counterText: TextView by lazy { binding.counterText }
    val context: Context by lazy { binding.root.context }

    fun setBackground(@DrawableRes res: Int) {
        content.setBackgroundResource(res)
    }

    fun setHeaderText(text: String?) {
        headerView.text = text
        // Visibility follows the text, so null and "" both collapse the header with no leftover
        // space.
        headerView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDescriptionText(text: String?) {
        descriptionView.text = text
        descriptionView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCounterText(text: String?) {
        counterText.text = text
        // The text is written to the inner text view, but visibility is toggled on the counter
        // container, so the whole counter block disappears on empty text.
        counterView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Passing null removes the current listener from the content view.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        content.setOnClickListener(clickListener)
    }
}
