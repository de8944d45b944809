/*
 * Loads an image from a URL into an ImageView through Picasso, or shows the error drawable at once
 * when there is no URL. Each request is resized to one fixed square size and center-cropped. It
 * can also be rounded, kept out of the memory cache and given the error drawable as a placeholder.
 * Picasso's success and error results, and any exception thrown while the request is built, are
 * passed on to the optional ImageLoaderCallback.
 */
package ru.calvotor.darkstore.coreui.utils.imageloader

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader

class PicassoImageLoader(private val picasso: Picasso) : ImageLoader {
    override fun display(url: String?, imageView: ImageView, errorRes: Int, loaderCallback: ImageLoader.ImageLoaderCallback?, memoryCache: Boolean, noRounding: Boolean) {
        // Может быть не только будет пустая строка, но еще и null
        if (url.isNullOrEmpty() && errorRes != 0) {
            // Грузим заглушку
            imageView.setImageResource(errorRes)
        } else {
            try {
                val callback = object : Callback {
                    override fun onSuccess() {
                        Log.d("onSuccess")
                        loaderCallback?.onLoadReady(imageView)
                    }

                    override fun onError(e: Exception?) {
                        Log.ec(e)
                        loaderCallback?.onLoadFailed(imageView, e?.message ?: "")
                    }

                }
                // The size comes from a dimension resource, not from the ImageView's own size, so
                // every image is decoded as the same square.
                val sizeInPixel: Int = imageView.resources.
                        getDimension(R.dimen.image_goods_record_list).
                        toInt()
                val requestCreator = picasso
                        .load(url)
                        .resize(sizeInPixel, sizeInPixel)
                        .centerCrop()
                if (!noRounding) {
                    requestCreator.transform(RoundedCornersTransform())
                }
                if(!memoryCache) {
                    requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE)
                }
                // errorRes shows while the image loads and stays if loading fails.
                if (errorRes != 0) {
                    requestCreator
                            .placeholder(errorRes)
                            .error(errorRes)
                }
                requestCreator.into(imageView, callback)
            } catch (e: Exception) {
                Log.ec(e)
                loaderCallback?.onLoadFailed(imageView, e.message ?: "")
            }
        }
    }
}
