/*
 * Shows a list of Attachment items in a RecyclerView, giving each row to AttachmentViewHolder
 * along with a number that counts down from the list size. setData copies the list into items and
 * submits it to ListAdapter, which diffs it through AttachmentDiffUtil. setListeners must run
 * before the first row is created, because onCreateViewHolder reads the three lateinit callbacks.
 * Partial changes arrive as a list of AttachmentPayloads and go to bindPayload, while full binds
 * go to bind.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_attachments.databinding.LayoutAttachmentItemBinding
import ru.calvotor.darkstore.featureattachments.presentation.adapter.diffutil.AttachmentDiffUtil
import ru.calvotor.darkstore.featureattachments.presentation.adapter.holder.AttachmentViewHolder
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment

class AttachmentAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<Attachment, AttachmentViewHolder>(AttachmentDiffUtil()) {

    /**
     * These stay unset until setListeners runs, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onDeleteListener: (Uri) -> Unit
    private lateinit var onOpenListener: (Attachment) -> Unit
    private lateinit var onRetryListener: (Attachment) -> Unit

    /**
     * Copy of the last list given to setData, updated at once, whereas currentList changes only
     * after the asynchronous diff finishes; the payload path looks rows up here.
     */
    private val items = mutableListOf<Attachment>()

    fun setData(attachmentsList: List<Attachment>) {
        items.clear()
        items.addAll(attachmentsList)
        submitList(attachmentsList)
    }

    fun setListeners(
        onDeleteListener: (Uri) -> Unit,
        onRetryListener: (Attachment) -> Unit,
        onOpenListener: (Attachment) -> Unit
    ) {
        this.onDeleteListener = onDeleteListener
        this.onRetryListener = onRetryListener
        this.onOpenListener = onOpenListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = LayoutAttachmentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The callbacks are passed as they are at this moment, so a later setListeners call does
        // not reach holders that already exist.
        return AttachmentViewHolder(binding, imageLoader).apply {
            setClickListeners(
                onDeleteListener,
                onRetryListener,
                onOpenListener
            )
        }
    }

    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val listPayload = payloads[0] as MutableList<AttachmentPayloads>
            listPayload.forEach {
                if (it == AttachmentPayloads.POSITION) {
                    // The number counts down from the end: with 4 items, the item at index 1 gets
                    // 4 - 1 = 3. If the item is not in items, the adapter count and position are
                    // used the same way.
                    val index = items.indexOf(getItem(position))
                    val itemPosition = if (index != -1) {
                        items.size - index
                    } else {
                        itemCount - position
                    }
                    holder.bindPayload(getItem(position), itemPosition, listPayload)
                } else {
                    holder.bindPayload(getItem(position), itemCount - position, listPayload)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        // With 3 rows, position 0 is numbered 3 and position 2 is numbered 1.
        holder.bind(
            getItem(position),
            position = currentList.size - position
        )
    }
}
