/*
 * Declares an image-display contract taking a nullable URI, a target view, an optional placeholder
 * drawable, an optional ready-or-failed callback and a cache flag.
 */
package app.obvorio.coreui.interfaces

import android.widget.ImageView
import androidx.annotation.DrawableRes

interface ImageLoader {
    interface ImageLoaderCallback {
        fun onLoadReady(imageView: ImageView)
        fun onLoadFailed(imageView: ImageView, message: String)
    }

    fun display(
        imageUri: String?,
        imageView: ImageView,
        @DrawableRes placeholderRes: Int = 0,
        loaderCallback: ImageLoaderCallback? = null,
        isCache: Boolean = true
    )
}
