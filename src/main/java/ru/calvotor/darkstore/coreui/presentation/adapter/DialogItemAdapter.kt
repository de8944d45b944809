/*
 * A RecyclerView adapter that draws a dialog's rows from a list of DialogItemField entries, with
 * one of four layouts per entry. getItemViewType turns each entry's viewType enum into its
 * ordinal. onCreateViewHolder turns that ordinal back into the enum and inflates the matching
 * binding. onBindViewHolder then casts both the holder and the entry's value to the types that row
 * kind expects. Text, selector and product rows carry a DialogModelItem, and tag rows carry a
 * DialogTags.
 */
package ru.calvotor.darkstore.coreui.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTagsBinding
import ru.calvotor.darkstore.core_ui.databinding.RowDialogItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowDialogItemSelectorBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TagsFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip

class DialogItemAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<DialogItemField>() {

    /**
     * The ordinal is the int view type, and onCreateViewHolder gets the same constant back with
     * values()[viewType], so both sides depend on the same enum order.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            // This cast holds because onCreateViewHolder built a DialogItemFieldViewHolder for
            // this type; a value that is not a DialogModelItem throws ClassCastException.
            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT -> (holder as DialogItemFieldViewHolder).text.text =
                (field.value as DialogModelItem).text
            DialogItemField.DialogViewType.VIEW_DIALOG_TAGS -> {
                val fieldHolder = holder as TagsFieldViewHolder
                fieldHolder.setTags((field.value as DialogTags).tags)
                // Sides get padding_s, the top gets padding_xs and the bottom gets zero, set again
                // on every bind.
                fieldHolder.rootView.setPadding(
                    fieldHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    fieldHolder.context.resources.getDimension(R.dimen.padding_xs).toInt(),
                    fieldHolder.context.resources.getDimension(R.dimen.padding_s).toInt(), 0
                )
            }
            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT_SELECTOR -> {
                val selectorHolder = holder as DialogItemSelectorField
                val value = field.value as DialogModelItem
                selectorHolder.text.text = value.text
                // The divider shows on every row but the last: with 3 items, positions 0 and 1
                // show it and position 2 hides it. Both branches set it, so a recycled holder
                // never keeps its old visibility.
                selectorHolder.divider.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
                // Each bind swaps in a new listener, so a recycled row calls only its current
                // field's callback; a null callback makes the click do nothing.
                selectorHolder.rootView.setOnClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }
            DialogItemField.DialogViewType.VIEW_DIALOG_ITEM -> {
                val dialogItemHolder = holder as ProductFieldViewHolder
                val value = field.value as DialogModelItem
                // The same last-row rule as the selector divider, passed to the holder as a
                // boolean before the content is bound.
                dialogItemHolder.divider = position != itemCount - 1
                dialogItemHolder.bindContent(value.text, value.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        with(LayoutInflater.from(parent.context)) {
            when (DialogItemField.DialogViewType.values()[viewType]) {
                DialogItemField.DialogViewType.VIEW_DIALOG_TEXT -> DialogItemFieldViewHolder(
                    RowDialogItemBinding.inflate(this, parent, false)
                )
                DialogItemField.DialogViewType.VIEW_DIALOG_TAGS -> TagsFieldViewHolder(
                    FieldTagsBinding.inflate(this, parent, false)
                )
                DialogItemField.DialogViewType.VIEW_DIALOG_TEXT_SELECTOR -> DialogItemSelectorField(
                    RowDialogItemSelectorBinding.inflate(this, parent, false)
                )
                DialogItemField.DialogViewType.VIEW_DIALOG_ITEM -> ProductFieldViewHolder(
                    FieldProductItemBinding.inflate(this, parent, false),
                    imageLoader
                )
            }
        }

    /**
     * The payload for text, selector and product rows; only the product row reads image, which may
     * be null.
     */
    data class DialogModelItem(
        val text: String,
        val image: String? = null
    )

    data class DialogTags(
        val tags: List<TagChip>
    )

    /**
     * The holder for plain text rows; its properties are lazy, so each one is read from the
     * binding once, on first access.
     */
    inner class DialogItemFieldViewHolder(
        private val binding: RowDialogItemBinding
    ) : AbstractAdapter.ViewHolder(binding.root) {
        val rootView: ViewGroup by lazy {
            binding.root as ViewGroup
        }

        val context: Context by lazy {
            binding.root.context
        }

        /**
         * The root view of this layout is itself the text view.
         */
        val text: TextView by lazy {
            binding.root
        }
    }

    /**
     * The holder for clickable selector rows, whose divider and text come from named children of
     * the binding.
     */
    inner class DialogItemSelectorField(
        private val binding: RowDialogItemSelectorBinding
    ) : AbstractAdapter.ViewHolder(binding.root) {
        val rootView: ViewGroup by lazy {
            binding.root
        }

        val context: Context by lazy {
            binding.root.context
        }

        val divider: View by lazy {
            binding.fieldDivider
        }

        val text: TextView by lazy {
            binding.fieldText
        }
    }
}
