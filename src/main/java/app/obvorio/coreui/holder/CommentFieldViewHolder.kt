/*
 * Binds a titled comment field. The properties read and write the title and text views directly,
 * and visibility switches the root view between VISIBLE and GONE.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCommentBinding
import app.obvorio.coreui.widget.HiveAppTextView

open class CommentFieldViewHolder(
    private val binding: FieldCommentBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val text: HiveAppTextView by lazy { binding.fieldCommentValue }
    private val header: HiveAppTextView by lazy { binding.fieldCommentTitle }

    /**
     * Getters read the views' current text, so they also reflect changes made to the views
     * elsewhere.
     */
    var headerString: String?
        get() = header.text?.toString()
        set(value) {
            header.text = value
        }

    var textString: String?
        get() = text.text?.toString()
        set(value) {
            text.text = value
        }

    /**
     * Reads true only for VISIBLE, so an INVISIBLE root reads false; setting false uses GONE,
     * which also frees the layout space.
     */
    var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.visibility = if (value) View.VISIBLE else View.GONE
        }
}
