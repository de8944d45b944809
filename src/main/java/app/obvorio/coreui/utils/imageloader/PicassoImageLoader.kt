/*
 * Loads images into an ImageView through Picasso. Each image is resized to a square of the goods
 * list image dimension, center cropped, and given rounded corners by RoundedCornersTransform.
 * Results go to the optional loader callback: success calls onLoadReady, and a load error or an
 * exception while building the request calls onLoadFailed with the exception message or an empty
 * string.
 */
package app.obvorio.coreui.utils.imageloader

import android.widget.ImageView

import androidx.annotation.DrawableRes

import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.interfaces.ImageLoader

import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class PicassoImageLoader : ImageLoader {
    override fun display(
        imageUri: String?,
        imageView: ImageView,
        @DrawableRes placeholderRes: Int,
        loaderCallback: ImageLoader.ImageLoaderCallback?,
        isCache: Boolean
    ) {
        // With no URI and a placeholder, the placeholder is shown directly and no request is made.
        // With no URI and no placeholder, the request still goes ahead.
        if (imageUri.isNullOrEmpty() && placeholderRes != 0) {
            imageView.setImageResource(placeholderRes)
            return
        }
        try {
            val callback = object : Callback {
                override fun onSuccess() {
                    Log.d("onSuccess")
                    loaderCallback?.onLoadReady(imageView)
                }

                override fun onError(e: java.lang.Exception?) {
                    Log.ec(e)
                    loaderCallback?.onLoadFailed(imageView, e?.message ?: "")
                }

            }
            val size = imageView.resources.getDimension(R.dimen.image_goods_record_list).toInt()
            val creator = Picasso.get().load(imageUri).resize(size, size).centerCrop()
                .transform(RoundedCornersTransform())

            // When isCache is false, this request skips Picasso's memory cache.
            if (!isCache)
                creator.memoryPolicy(MemoryPolicy.NO_CACHE)

            // The placeholder also serves as the error image.
            if (placeholderRes != 0)
                creator.placeholder(placeholderRes).error(placeholderRes)
            creator.into(imageView, callback)
        } catch (e: Exception) {
            Log.ec(e)
            loaderCallback?.onLoadFailed(imageView, e.message ?: "")
        }
    }
}
