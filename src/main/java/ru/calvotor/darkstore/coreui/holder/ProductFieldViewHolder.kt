/*
 * Fills one product row with a name, an image with a placeholder, an optional amount, tag chips, a
 * sale label, a header and a bottom divider, reaching each view through a lazily resolved binding
 * field. Every bindContent overload first runs the two-argument form for name and image, then adds
 * chips or an amount on top. Each setter touches only its own view, so callers choose which parts
 * a row shows.
 */
package ru.calvotor.darkstore.coreui.holder

import android.view.View
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.TagChipUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

open class ProductFieldViewHolder(private val binding: FieldProductItemBinding, private val imageLoader: ImageLoader) :
    AbstractAdapter.ViewHolder(binding.root) {

    private val rootView by lazy { binding.root }
    val context by lazy { binding.root.context }
    private val label by lazy { binding.productFieldLabel }
    private val image by lazy { binding.productFieldImage }
    private val bottomDivider by lazy { binding.productFieldDivider }
    private val amountText by lazy { binding.productFieldAmount }
    private val headerText by lazy { binding.productFieldHeader }
    private val chipGroup by lazy { binding.chipGroup }

    /**
     * A null header hides the view; a null colorAttrRes leaves the current text colour as it is
     * instead of resetting it.
     */
    fun setHeaderText(header: String?, colorAttrRes: Int? = R.attr.errorColor) {
        headerText.isVisible = header != null
        headerText.text = header
        if (colorAttrRes != null) {
            headerText.setTextColor(headerText.context.getColorByAttr(colorAttrRes))
        }
    }

    fun bindContent(name: String, imageUrl: String?) {
        label.text = name
        imageLoader.display(
            imageUrl, image,
            R.drawable.ic_placeholder_carrot_80
        )
    }

    fun bindContent(name: String, imageUrl: String?, rating: TagChip?) {
        bindContent(name, imageUrl)
        // A null rating leaves the chip group exactly as it was.
        rating?.let { setTag(it) }
    }

    fun bindContent(name: String, imageUrl: String?, ratings: List<TagChip>?) {
        bindContent(name, imageUrl)
        // A null list leaves the chips untouched, while an empty list hides the group through
        // setTags.
        ratings?.let { setTags(it) }
    }

    fun bindContent(name: String, imageUrl: String?, amount: String) {
        bindContent(name, imageUrl)
        amountText.isVisible = true
        amountText.text = amount
    }

    fun bindIsForSaleLabel(showLabel: Boolean) {
        binding.isForSaleLabel.root.isVisible = showLabel
    }

    /**
     * Reads back the real visibility of the divider view rather than a stored flag.
     */
    var divider: Boolean
        get() = bottomDivider.isVisible
        set(value) {
            bottomDivider.isVisible = value
        }

    fun setClickListener(listener: View.OnClickListener) {
        rootView.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    fun setTag(tag: TagChip) {
        with(chipGroup) {
            // Clearing first means repeated calls replace the chip instead of stacking one more
            // each time.
            removeAllViews()
            TagChipUtils.addTag(this, context, tag)
            visibility = View.VISIBLE
        }
    }

    fun setTags(tags: List<TagChip>) {
        with(chipGroup) {
            // Hiding first makes an empty list end with the group hidden; old chips are cleared
            // only when new ones arrive.
            isVisible = false
            if (tags.isNotEmpty()) {
                removeAllViews()
                TagChipUtils.addTags(this, context, tags)
                isVisible = true
            }
        }
    }
}
