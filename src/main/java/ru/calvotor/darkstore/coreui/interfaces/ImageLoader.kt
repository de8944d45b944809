/*
 * Defines the contract for showing an image from a nullable URL in an ImageView, with outcomes
 * reported through an optional nested callback.
 */
package ru.calvotor.darkstore.coreui.interfaces

import android.widget.ImageView

interface ImageLoader {

    interface ImageLoaderCallback {
        fun onLoadReady(view: ImageView)
        fun onLoadFailed(view: ImageView, url: String)
    }

    fun display(url: String?, imageView: ImageView, placeholderRes: Int = 0, callback: ImageLoaderCallback? = null, cached: Boolean = true, circle: Boolean = false)
}
