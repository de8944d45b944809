/*
 * Tells RecyclerView's DiffUtil how to compare attachment items: an item keeps its identity while
 * its uri is unchanged. Its content counts as changed when uri, state or compressedFile differs,
 * and the change payload lists exactly the fields that differ, so a holder can rebind only the
 * matching parts.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentPayloads
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment

internal class AttachmentDiffUtil : DiffUtil.ItemCallback<Attachment>() {
    override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment): Boolean =
        oldItem.uri == newItem.uri

    override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
        if (oldItem.uri != newItem.uri) return false
        if (oldItem.state != newItem.state) return false
        if (oldItem.compressedFile != newItem.compressedFile) return false
        return true
    }

    /**
     * The order of these checks sets the payload order, so a state change is rebound before an
     * image change.
     */
    override fun getChangePayload(oldItem: Attachment, newItem: Attachment): List<AttachmentPayloads> {
        return buildList {
            if (oldItem.state != newItem.state) add(AttachmentPayloads.STATE)
            if (oldItem.uri != newItem.uri) add(AttachmentPayloads.URI)
            if (oldItem.compressedFile != newItem.compressedFile) add(AttachmentPayloads.FILE)
        }
    }
}
