/*
 * Holds one notification row's views and lets an adapter fill them in through setters. Each text
 * setter writes its value and hides the matching view when the value is null or empty, so unused
 * parts of the row take no space. Background and click handling go on the content container, not
 * on the root view.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.LayoutNotificationViewBinding

class HiveNotificationViewHolder(
    private val binding: LayoutNotificationViewBinding,
) : AbstractAdapter.ViewHolder(binding.root) {
    /**
     * Each view is looked up from the binding on first access and then reused.
     */
    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val content: ViewGroup by lazy { binding.content }
    private val headerView: TextView by lazy { binding.header }
    private val descriptionView: TextView by lazy { binding.description }
    private val counterView: ViewGroup by lazy { binding.counter }
    private val counterText: TextView by lazy { binding.counterText }

    fun setBackground(@DrawableRes drawableRes: Int) {
        content.setBackgroundResource(drawableRes)
    }

    /**
     * Passing null clears any listener already set.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        content.setOnClickListener(listener)
    }

    /**
     * The whole counter container is hidden, not just its text. For example, "" or null gives GONE
     * and "3" gives VISIBLE.
     */
    fun setCounterText(textValue: String?) {
        counterText.text = textValue
        counterView.visibility = if (textValue.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setDescriptionText(textValue: String?) {
        descriptionView.text = textValue
        descriptionView.visibility = if (textValue.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setHeaderText(textValue: String?) {
        headerView.text = textValue
        headerView.visibility = if (textValue.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
