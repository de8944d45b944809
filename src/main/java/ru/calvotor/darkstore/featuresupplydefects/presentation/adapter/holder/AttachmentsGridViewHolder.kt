/*
 * Shows a grid of attachment cards inside one RecyclerView row. The holder can only be built
 * through from(), which inflates the layout. Its init wires an inner BaseAdapter to the grid.
 * setData passes the remove and retry callbacks, then the attachment list, to that adapter. The
 * adapter keeps the list reversed and rebuilds each card view from it, so the last attachment
 * given is shown first.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply_defects.databinding.LayoutAttachmentsGridBinding
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachment
import ru.calvotor.darkstore.featuresupplydefects.presentation.view.AttachmentView
import ru.calvotor.darkstore.featuresupplydefects.presentation.view.ResizableGridView

class AttachmentsGridViewHolder private constructor(
    val binding: LayoutAttachmentsGridBinding,
    private val imageLoader: ImageLoader
) : AbstractAdapter.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }
    private val gridViewAdapter: AttachmentCardAdapter by lazy { AttachmentCardAdapter(context, imageLoader) }
    private val gridView: ResizableGridView by lazy { binding.root }

    init {
        // Reading both lazy values here creates the adapter at construction, so it is attached
        // before any setData call.
        gridView.adapter = gridViewAdapter
    }

    fun setData(
        list: List<SupplyDefectAttachment>,
        onRemove: ((Uri) -> Unit)?,
        onRetry: ((Uri) -> Unit)?
    ) {
        // Either callback may be null; clicks on the matching button then do nothing.
        gridViewAdapter.setOnRemoveListener(onRemove)
        gridViewAdapter.setOnRetryListener(onRetry)
        gridViewAdapter.setItems(list)
    }

    companion object {

        fun from(parent: ViewGroup, imageLoader: ImageLoader): AttachmentsGridViewHolder =
            LayoutAttachmentsGridBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                AttachmentsGridViewHolder(it, imageLoader)
            }
    }

    private class AttachmentCardAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader,
    ) : BaseAdapter() {

        private val items = mutableListOf<SupplyDefectAttachment>()
        private var onRemoveItemListener: ((Uri) -> Unit)? = null
        private var onRetryClickListener: ((Uri) -> Unit)? = null

        override fun getCount(): Int = items.size

        override fun getItem(i: Int): SupplyDefectAttachment = items[i]

        /**
         * Ids are just positions, so they change whenever setItems reorders or resizes the list.
         */
        override fun getItemId(i: Int): Long = i.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled view runs every setter again, so image, progress, retry state and both
            // listeners are overwritten for the new position.
            val view = convertView ?: AttachmentView(context)
            val attachment = getItem(position)

            with(view as AttachmentView) {
                // Because items hold the list reversed, numbering counts down. For three
                // attachments, positions 0, 1 and 2 show 3, 2 and 1, so each card keeps its
                // 1-based index from the list passed to setData.
                setOrderNumber(items.size - position)
                setImage(imageLoader, attachment.uri)
                setProgressVisible(attachment.isLoading)
                setOnRemoveListener { onRemoveItemListener?.invoke(attachment.uri) }
                // Retry is offered only for an attachment that is not loading and has no imageId.
                setRetryButtonVisible(!attachment.isLoading && attachment.imageId == null)
                setRetryButtonListener {
                    onRetryClickListener?.invoke(attachment.uri)
                }
            }
            return view
        }

        /**
         * Sets new adapter dataset and updates view
         */
        fun setItems(list: List<SupplyDefectAttachment>) {
            // The list is copied in reverse. Later changes to the caller's list are not seen until
            // setItems is called again.
            items.clear()
            items.addAll(list.reversed())
            notifyDataSetChanged()
        }

        fun setOnRemoveListener(onRemoveItemListener: ((Uri) -> Unit)?) {
            this.onRemoveItemListener = onRemoveItemListener
        }

        fun setOnRetryListener(onRetryClickListener: ((Uri) -> Unit)?) {
            this.onRetryClickListener = onRetryClickListener
        }
    }
}
