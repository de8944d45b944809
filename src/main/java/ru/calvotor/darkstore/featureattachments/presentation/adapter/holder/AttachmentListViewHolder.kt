/*
 * Hosts a nested two-column grid of attachments inside one row of an outer list. The holder is
 * built through from, and init wires a spacing decoration, a GridLayoutManager and an
 * AttachmentAdapter; setData then hands each new list to that adapter. A delete click first
 * records a range in updateRange and then calls the outer listener. The next setData call sends a
 * POSITION payload for that range, so listeners must be set before any delete, and a new list is
 * expected after each one.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter.holder

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.feature_attachments.databinding.LayoutAttachmentListBinding
import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentAdapter
import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentPayloads
import ru.calvotor.darkstore.featureattachments.presentation.adapter.GridSpacingItemDecorator
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment

/**
 * Column count shared by the layout manager and the spacing decoration.
 */
const val SPAN_COUNT = 2

internal class AttachmentListViewHolder private constructor(
    val binding: LayoutAttachmentListBinding,
    private val imageLoader: ImageLoader
) :
    RecyclerView.ViewHolder(binding.root) {

    private val gridLayoutManager by lazy {
        GridLayoutManager(binding.root.context, SPAN_COUNT)
    }
    private val recyclerAdapter: AttachmentAdapter by lazy { AttachmentAdapter(imageLoader) }

    // Range of items whose positions are refreshed on the next setData call
    private var updateRange: Pair<Int, Int>? = null
    /**
     * Copy of the last list passed to setData, used only to find the index of a deleted uri.
     */
    private var items: List<Attachment> = mutableListOf()

    fun setData(items: List<Attachment>) {
        this.items = items.toMutableList()
        recyclerAdapter.setData(items)
        if (updateRange != null) {
            recyclerAdapter.notifyItemRangeChanged(
                updateRange!!.first,
                updateRange!!.second,
                listOf(AttachmentPayloads.POSITION)
            )
            updateRange = null
        }
    }

    fun setListeners(
        onDeleteListener: (Uri) -> Unit,
        onRetryListener: (Attachment) -> Unit,
        onOpenListener: (Attachment) -> Unit
    ) {
        // The wrapped delete listener finds the item's index by uri. Deleting index 2 stores 0 to
        // 2, which setData passes as start 0 and count 2, while deleting index 0 stores null, so
        // no position payload is sent.
        recyclerAdapter.setListeners(
            onDeleteListener = { uri: Uri ->
                val itemToDelete = items.find { it.uri == uri }
                val indexToDelete = if (itemToDelete != null) items.indexOf(itemToDelete) else -1
                updateRange =
                    if (indexToDelete == -1 || indexToDelete != 0) 0 to indexToDelete else null
                onDeleteListener(uri)
            },
            onRetryListener = onRetryListener,
            onOpenListener = onOpenListener
        )
    }

    init {
        with(binding) {
            val horizontalSpacing = root.resources.getDimensionPixelSize(R.dimen.padding_xxs)
            val verticalSpacing = root.resources.getDimensionPixelSize(R.dimen.padding_xs)
            rvAttachments.addItemDecoration(
                GridSpacingItemDecorator(
                    SPAN_COUNT,
                    verticalSpacing,
                    verticalSpacing,
                    horizontalSpacing,
                    horizontalSpacing,
                    true
                )
            )
            rvAttachments.layoutManager = gridLayoutManager
            rvAttachments.adapter = recyclerAdapter
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the view itself.
         */
        fun from(parent: ViewGroup, imageLoader: ImageLoader): AttachmentListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                LayoutAttachmentListBinding.inflate(layoutInflater, parent, false)
            return AttachmentListViewHolder(binding, imageLoader)
        }
    }
}
