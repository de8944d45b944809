/*
 * Shows a read-only grid of attachment images inside a list row. from inflates the layout, and
 * init attaches a private BaseAdapter to the root grid view. setData replaces the adapter's items.
 * The adapter shows them in reverse order, with each card numbered by its position in the list it
 * was given.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply_defects.databinding.LayoutAttachmentsGridBinding
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachmentImages
import ru.calvotor.darkstore.featuresupplydefects.presentation.view.AttachmentView

class SummaryAttachmentsGridViewHolder private constructor(
    val binding: LayoutAttachmentsGridBinding,
    private val imageLoader: ImageLoader
) : AbstractAdapter.ViewHolder(binding.root) {

    private val context by lazy { binding.root.context }
    private val gridView by lazy { binding.root }
    private val gridViewAdapter by lazy { AttachmentCardSummaryAdapter(context, imageLoader) }

    /**
     * Reading gridView and gridViewAdapter here creates both lazy values at construction, so the
     * grid has its adapter before setData is called.
     */
    init {
        gridView.adapter = gridViewAdapter
    }

    fun setData(items: List<SupplyDefectAttachmentImages>) {
        gridViewAdapter.setItems(items)
    }

    private class AttachmentCardSummaryAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader
    ) : BaseAdapter() {

        private val items = mutableListOf<SupplyDefectAttachmentImages>()

        fun setItems(attachments: List<SupplyDefectAttachmentImages>) {
            items.clear()
            // Copies the list reversed. For example, [a, b, c] is stored as [c, b, a].
            items.addAll(attachments.reversed())
            notifyDataSetChanged()
        }

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): SupplyDefectAttachmentImages = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // The cast relies on recycled views coming from this adapter, which only ever returns
            // AttachmentView.
            val view = (convertView ?: AttachmentView(context)) as AttachmentView
            val item = items[position]
            // This counts down from the size. With 3 items, position 0 (c) gets 3 and position 2
            // (a) gets 1, so each image keeps its 1-based index in the given list.
            view.setOrderNumber(items.size - position)
            view.setImage(imageLoader, item.uri)
            view.setProgressVisible(false)
            // The progress indicator and the delete button stay hidden because this grid only
            // shows the images.
            view.deleteButtonIsVisible = false
            return view
        }
    }

    companion object {
        fun from(parent: ViewGroup, imageLoader: ImageLoader): SummaryAttachmentsGridViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the holder's parent adds the view itself.
            val binding = LayoutAttachmentsGridBinding.inflate(layoutInflater, parent, false)
            return SummaryAttachmentsGridViewHolder(binding, imageLoader)
        }
    }
}
