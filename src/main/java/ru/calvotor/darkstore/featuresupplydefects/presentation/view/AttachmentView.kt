/*
 * Shows one photo attachment as a card with its order number, a progress spinner, and delete and
 * retry buttons. Callers drive every part through setters: they load the image through an
 * ImageLoader, toggle the progress and retry visibility, and register remove and retry callbacks.
 * The view keeps no state beyond its child views.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.LayoutAttachmentBinding

class AttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {
    /**
     * Inflating with this card as the root attaches the layout's children directly to the card,
     * and binding wraps them.
     */
    private val binding = LayoutAttachmentBinding.bind(
        View.inflate(context, R.layout.layout_attachment, this)
    )

    private val imageView: ImageView by lazy { binding.imageView }
    private val orderNumber: HiveAppTextView by lazy { binding.orderNumber }
    private val progressBar: ProgressBar by lazy { binding.progressBar }
    private val deleteButton: ImageButton by lazy { binding.closeButton }
    private val retryButton: ImageButton by lazy { binding.retryButton }

    /**
     * Only delegates to the delete button's visibility, so reading it reflects the real view
     * state.
     */
    var deleteButtonIsVisible: Boolean
        get() = deleteButton.isVisible
        set(v) { deleteButton.isVisible = v }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the card measure as a square whose side
        // follows the available width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    fun setOrderNumber(value: Int) {
        orderNumber.text = value.toString()
    }

    fun setProgressVisible(isVisible: Boolean) {
        progressBar.isVisible = isVisible
    }

    fun setOnRemoveListener(onRemove: () -> Unit) {
        // Each call replaces the previously set listener, because a view holds a single click
        // listener.
        deleteButton.setOnClickListener { onRemove() }
    }

    fun setRetryButtonListener(onRetry: () -> Unit) {
        retryButton.setOnClickListener { onRetry() }
    }

    fun setRetryButtonVisible(isVisible: Boolean) {
        retryButton.isVisible = isVisible
    }

    fun setImage(
        imageLoader: ImageLoader,
        uri: Uri
    ) {
        // The URI is passed as a string, and loading into the image view is left entirely to the
        // given ImageLoader.
        imageLoader.display(uri.toString(), imageView)
    }
}
