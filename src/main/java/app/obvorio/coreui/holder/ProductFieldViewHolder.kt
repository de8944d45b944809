/*
 * Binds one product row: name text, an image loaded through ImageLoader with a placeholder
 * drawable, and optionally an amount, tag chips, a bottom divider and a click action. Every
 * bindContent overload first runs the two-argument form and then adds its own extra. The
 * two-argument form leaves the amount and the chips untouched, so those views keep whatever an
 * earlier call set.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldProductItemBinding
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.TagChipUtils
import com.google.android.material.chip.ChipGroup

/** View holder for product field item.  */
class ProductFieldViewHolder(
    val binding: FieldProductItemBinding,
    private val imageLoader: ImageLoader
) : AbstractAdapter.ViewHolder(binding.root) {
    private val rootView: ViewGroup
        get() = binding.root
    val context: Context
        get() = binding.root.context

    private val label: TextView
        get() = binding.productFieldLabel

    private val image: ImageView
        get() = binding.productFieldImage

    private val bottomDivider: View
        get() = binding.productFieldDivider

    private val amountText: TextView
        get() = binding.productFieldAmount

    private val chipGroup: ChipGroup
        get() = binding.chipGroup

    /**
     * Updates field content.
     *
     * @param name   content text
     * @param imgUri image uri path
     */
    fun bindContent(name: String, imgUri: String?) {
        label.text = name
        imageLoader.display(
            imgUri,
            image,
            R.drawable.ic_placeholder_carrot_80
        )
    }

    fun bindContent(name: String, imgUri: String?, amount: String) {
        bindContent(name, imgUri)
        // Made visible here because only this overload supplies an amount.
        this.amountText.visibility = View.VISIBLE
        this.amountText.text = amount
    }

    fun bindContent(name: String, imgUri: String?, tags: List<TagChip>?) {
        bindContent(name, imgUri)
        // A null list leaves the chip group as it was; an empty list still goes to setTags, which
        // hides the group.
        if (tags != null) {
            setTags(tags)
        }
    }

    fun bindContent(name: String, imgUri: String?, tag: TagChip?) {
        bindContent(name, imgUri)
        if (tag != null) {
            setTag(tag)
        }
    }

    var divider: Boolean
        get() = bottomDivider.visibility == View.VISIBLE
        /**
         * Sets bottom divider visibility.
         *
         * @param show Sets visibility.
         */
        set(show) {
            // GONE rather than INVISIBLE, so a hidden divider takes no space.
            bottomDivider.visibility = if (show) View.VISIBLE else View.GONE
        }

    fun setClickListener(listener: View.OnClickListener) {
        val root: ViewGroup = rootView
        // The root becomes clickable and focusable before the listener is attached, so the whole
        // row, not a child view, takes the tap.
        root.isClickable = true
        root.isFocusable = true
        root.setOnClickListener(listener)
    }

    fun setTag(tag: TagChip) {
        val chipGroup: ChipGroup = this.chipGroup
        // Clears earlier chips so exactly one tag shows.
        chipGroup.removeAllViews()
        TagChipUtils.addTag(chipGroup, chipGroup.context, tag)
        chipGroup.visibility = View.VISIBLE
    }

    fun setTags(tags: List<TagChip>) {
        val chipGroup: ChipGroup = this.chipGroup
        // Hidden first, so an empty list hides the group. Its old chips are removed only when new
        // tags arrive.
        chipGroup.visibility = View.GONE
        if (tags.isNotEmpty()) {
            chipGroup.removeAllViews()
            TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
            chipGroup.visibility = View.VISIBLE
        }
    }
}
