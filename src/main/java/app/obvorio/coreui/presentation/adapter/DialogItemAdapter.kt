/*
 * Shows a list of DialogItemField rows in four layouts, chosen by each field's view type.
 * getItemViewType turns a field's enum into its ordinal. onCreateViewHolder turns that ordinal
 * back into the enum, then inflates the matching binding and holder. onBindViewHolder casts both
 * the holder and the field's value to the types that view type implies, so a value of the wrong
 * type throws a ClassCastException when bound. Product and selector rows also treat the last
 * position differently.
 */
package app.obvorio.coreui.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.item.DialogItemField
import app.obvorio.coreui.databinding.FieldProductItemBinding
import app.obvorio.coreui.databinding.FieldTagsBinding
import app.obvorio.coreui.databinding.RowDialogItemBinding
import app.obvorio.coreui.databinding.RowDialogItemSelectorBinding
import app.obvorio.coreui.holder.ProductFieldViewHolder
import app.obvorio.coreui.holder.TagsFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import javax.inject.Inject

class DialogItemAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : AbstractAdapter<DialogItemField>() {


    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, so it must match the values() lookup in
        // onCreateViewHolder, which uses the same enum.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only ordinals produced by getItemViewType are valid here; any other int would index past
        // the enum's values and throw.
        val dialogViewType = DialogItemField.DialogViewType.values()[viewType]
        return when (dialogViewType) {
            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT -> DialogItemFieldViewHolder(
                RowDialogItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            DialogItemField.DialogViewType.VIEW_DIALOG_TAGS -> {
                FieldTagsBinding.inflate(
                    inflater,
                    parent,
                    false
                ).let { TagsFieldViewHolder(it) }
            }

            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT_SELECTOR -> DialogItemSelectorField(
                RowDialogItemSelectorBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            DialogItemField.DialogViewType.VIEW_DIALOG_ITEM -> {
                // Only product rows get the injected image loader, because only they show an
                // image.
                ProductFieldViewHolder(
                    FieldProductItemBinding.inflate(inflater, parent, false),
                    imageLoader
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: AbstractAdapter.ViewHolder,
        position: Int
    ) {
        val field = list[position]
        when (field.viewType) {
            DialogItemField.DialogViewType.VIEW_DIALOG_ITEM -> {
                holder as ProductFieldViewHolder
                val content = field.value as DialogModelItem
                // Passes whether this row is not the last: with five items, position 4 passes
                // false and positions 0 to 3 pass true.
                holder.setDivider(position != itemCount - 1)
                holder.bindContent(content.text, content.image)
            }

            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT -> {
                holder as DialogItemFieldViewHolder
                val content = field.value as DialogModelItem

                holder.text.text = content.text
            }

            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT_SELECTOR -> {
                holder as DialogItemSelectorField
                val content = field.value as DialogModelItem
                holder.text.text = content.text
                // The divider is removed from layout on the last row only: with three items,
                // position 2 is GONE and positions 0 and 1 are VISIBLE.
                holder.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                // The listener is replaced on every bind, so a recycled row calls the current
                // field's callback; a null callback makes the click do nothing.
                holder.rootView.setOnClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }

            DialogItemField.DialogViewType.VIEW_DIALOG_TAGS -> {
                holder as TagsFieldViewHolder
                val tags = field.value as DialogTags
                holder.setTags(tags.tags)
                // Padding is reapplied on each bind: padding_s on the left and right, padding_xs
                // on top, and zero at the bottom.
                holder.rootView.setPadding(
                    holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    holder.context.resources.getDimension(R.dimen.padding_xs).toInt(),
                    holder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    0
                )
            }
        }
    }

    /**
     * image is optional and only passed on by product rows; text rows and selector rows use text
     * alone.
     */
    data class DialogModelItem(
        val text: String,
        val image: String? = null
    )

    data class DialogTags(
        val tags: List<TagChip>
    )

    inner class DialogItemFieldViewHolder(val binding: RowDialogItemBinding) :
        AbstractAdapter.ViewHolder(binding.root) {

        val rootView: ViewGroup by lazy { binding.root as ViewGroup }
        val context: Context by lazy { binding.root.context }
        /**
         * In this layout the root view is itself the text view.
         */
        val text: TextView by lazy { binding.root }
    }

    inner class DialogItemSelectorField(val binding: RowDialogItemSelectorBinding) :
        AbstractAdapter.ViewHolder(binding.root) {

        /**
         * Each view is looked up once, on first access, and then reused for every later bind of
         * this holder.
         */
        val rootView: ViewGroup by lazy { binding.root }
        val context: Context by lazy { binding.root.context }
        val text: TextView by lazy { binding.fieldText }
        val divider: View by lazy { binding.fieldDivider }
    }
}
