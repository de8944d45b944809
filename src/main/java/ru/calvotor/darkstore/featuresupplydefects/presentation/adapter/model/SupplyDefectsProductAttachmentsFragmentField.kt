/*
 * One adapter row for product attachments; viewType picks the row kind, and value is typed Any, so
 * readers must cast it.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

import android.net.Uri

data class SupplyDefectsProductAttachmentsFragmentField(
    val viewType: ViewType,
    val value: Any,
    val onDeleteListener: ((photoId: Uri) -> Unit)? = null,
    val onRetryListener: ((photoId: Uri) -> Unit)? = null
) {
    enum class ViewType {
        SPACING,
        HEADER,
        TEXT_INSTRUCTION,
        BUTTON,
        TEXT_HINT,
        ATTACHMENTS
    }
}
