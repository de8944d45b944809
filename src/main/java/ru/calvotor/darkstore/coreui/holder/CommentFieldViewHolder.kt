/*
 * Wraps a comment row's binding and exposes its title and body as nullable string properties and
 * its root visibility as a boolean. Every getter reads straight from the views, so the holder
 * keeps no state of its own.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

public open class CommentFieldViewHolder(
    private val binding: FieldCommentBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    public val rootView: ViewGroup by lazy { binding.root }
    public val context: Context by lazy { binding.root.context }
    private val text: TextView by lazy { binding.fieldCommentValue }
    private val header: TextView by lazy { binding.fieldCommentTitle }

    /**
     * The getter yields null only when the TextView holds no text, and assigning null clears the
     * title.
     */
    public var headerString: String?
        get() = header.text?.toString()
        set(value) { header.text = value }

    public var textString: String?
        get() = text.text?.toString()
        set(value) { text.text = value }

    /**
     * Setting false uses GONE, so the hidden row takes no layout space. The getter is true only
     * for VISIBLE, so an INVISIBLE root also reads as false.
     */
    public var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) { rootView.visibility = if (value) View.VISIBLE else View.GONE }
}
