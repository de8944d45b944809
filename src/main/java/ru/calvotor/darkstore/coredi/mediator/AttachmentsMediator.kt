/*
 * Declares opening attachments for a task id; canAdd defaults to false.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface AttachmentsMediator {
    fun openAttachments(context: Context, taskId: String, canAdd: Boolean = false)
}
