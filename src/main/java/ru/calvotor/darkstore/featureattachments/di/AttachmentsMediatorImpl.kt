/*
 * Implements the attachments mediator by passing the context, task id and read-only flag unchanged
 * to the attachments activity's start method, adding no logic.
 */
package ru.calvotor.darkstore.featureattachments.di

import android.content.Context
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity

class AttachmentsMediatorImpl : AttachmentsMediator {

    override fun openAttachments(context: Context, taskId: String, isReadOnly: Boolean) {
        AttachmentsActivity.start(
            context,
            taskId,
            isReadOnly
        )
    }

}
