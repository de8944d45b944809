/*
 * Compares the fields of the attachment screen, identifying each one only by its viewType, so at
 * most one field per view type is matched between an old and a new list. Contents are compared
 * with equals. When they differ, a list of payloads names which part changed: the attachment grid,
 * the interaction button flags or the PDF upload button flag.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featureattachments.presentation.model.AttachmentFragmentField

internal class AttachmentsDiffUtil : DiffUtil.ItemCallback<AttachmentFragmentField>() {
    override fun areItemsTheSame(oldItem: AttachmentFragmentField, newItem: AttachmentFragmentField): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: AttachmentFragmentField, newItem: AttachmentFragmentField): Boolean {
        return oldItem == newItem
    }

    /**
     * Each block needs both items to share its view type and assumes the shape of the value for
     * that type. An empty result means none of the tracked parts changed.
     */
    override fun getChangePayload(oldItem: AttachmentFragmentField, newItem: AttachmentFragmentField): List<Payload> {
        return buildList {
            if (oldItem.viewType == AttachmentFragmentField.ViewType.ATTACHMENTS
                && newItem.viewType == AttachmentFragmentField.ViewType.ATTACHMENTS
                && newItem.value != oldItem.value
            ) {
                add(Payload.ATTACHMENT_LIST)
            }

            if (oldItem.viewType == AttachmentFragmentField.ViewType.INTERACTION_BTN_LIST
                && newItem.viewType == AttachmentFragmentField.ViewType.INTERACTION_BTN_LIST
            ) {
                // Only the Boolean of each pair is compared, so replacing a button while keeping
                // its flag adds nothing; flags [true, false] becoming [true, true] adds
                // INTERACTION_BTN_LIST_STATE.
                val newValue =
                    (newItem.value as List<Pair<HiveInteractButtonView.InteractBtn, Boolean>>).map { it.second }
                val oldValue =
                    (oldItem.value as List<Pair<HiveInteractButtonView.InteractBtn, Boolean>>).map { it.second }

                if (newValue != oldValue) {
                    add(Payload.INTERACTION_BTN_LIST_STATE)
                }
            }

            if (oldItem.viewType == AttachmentFragmentField.ViewType.UPLOAD_PDF_BTN
                && newItem.viewType == AttachmentFragmentField.ViewType.UPLOAD_PDF_BTN
            ) {
                val newValue =
                    newItem.value as Pair<HiveInteractButtonView.InteractBtn, Boolean>
                val oldValue =
                    oldItem.value as Pair<HiveInteractButtonView.InteractBtn, Boolean>

                if (oldValue.second != newValue.second) {
                    add(Payload.UPLOAD_PDF_BTN_STATE)
                }
            }
        }
    }
}
