/*
 * Binds one attachment tile: its image or a PDF icon, its order number, and a progress spinner or
 * retry button chosen by loading state. bind sets the image and number, while bindPayload rebinds
 * only the parts named by each payload, in list order. The click listeners read model at click
 * time, so bind must run before any click, because an unset lateinit model throws.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter.holder

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.isPdfDocument
import ru.calvotor.darkstore.feature_attachments.databinding.LayoutAttachmentItemBinding
import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentPayloads
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment
import ru.calvotor.darkstore.featureattachments.presentation.model.LoadingState

data class AttachmentViewHolder(
    val binding: LayoutAttachmentItemBinding,
    private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(
    binding.root
) {

    lateinit var model: Attachment

    private fun bindImage(model: Attachment) {
        this.model = model
        with(binding) {
            // A compressed file recognised as a PDF gets a fixed icon; otherwise, including when
            // compressedFile is null, the image is loaded from the uri.
            if (model.compressedFile?.let { isPdfDocument(it) } == true) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this.root.context, R.drawable.ic_pdf_big))
            } else {
                imageLoader.display(model.uri.toString(), imageView)
            }
        }
    }

    private fun bindPosition(position: Int) {
        // Shows the position exactly as passed, with no offset.
        binding.orderNumber.text = position.toString()
    }

    private fun bindState(model: Attachment) {
        this.model = model
        with(binding) {
            progressBar.visibility = if (model.state == LoadingState.LOADING) View.VISIBLE else View.GONE
            if (model.state == LoadingState.LOADING) {
                // The indeterminate drawable is made visible and restarted so that the spinner
                // animates whenever loading is shown.
                val drawable: Drawable = this.progressBar.indeterminateDrawable
                drawable.setVisible(true, true)

                if (drawable is Animatable) {
                    drawable.start()
                }
            }
            retryButton.visibility = if (
                model.state == LoadingState.UPLOADING_FAILED ||
                model.state == LoadingState.FILE_DAMAGED
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Any state other than UPLOADING_FAILED sets the damaged-file icon, but then the
            // button is visible only for FILE_DAMAGED.
            if (model.state == LoadingState.UPLOADING_FAILED) {
                binding.retryButton.setImageResource(R.drawable.ic_retry)
            } else {
                binding.retryButton.setImageResource(R.drawable.ic_file_damaged)
            }
        }
    }

    fun bind(model: Attachment, position: Int) {
        this.model = model
        bindImage(model)
        bindPosition(position)
    }

    /**
     * For example, payloads [STATE, FILE] update the spinner and retry button and then reload the
     * image; position is used only for POSITION.
     */
    fun bindPayload(
        model: Attachment,
        position: Int,
        payloads: List<AttachmentPayloads>
    ) {
        payloads.forEach {
            when (it) {
                AttachmentPayloads.STATE -> bindState(model)
                AttachmentPayloads.URI, AttachmentPayloads.FILE -> bindImage(model)
                AttachmentPayloads.POSITION -> bindPosition(position)
            }
        }
    }

    fun setClickListeners(
        onDeleteListener: (Uri) -> Unit,
        onRetryListener: (Attachment) -> Unit,
        onOpenListener: (Attachment) -> Unit
    ) {
        with(binding) {
            closeButton.setOnClickListener { onDeleteListener(model.uri) }
            retryButton.setOnClickListener { onRetryListener(model) }
            // Opening is ignored until the attachment has finished uploading.
            imageView.setOnClickListener {
                if (model.state == LoadingState.UPLOADED) {
                    onOpenListener(model)
                }
            }
        }
    }
}
