/*
 * Builds a Picasso that downloads through the app's OkHttpClient and wraps it as the ImageLoader
 * used by UI code.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.imageloader.PicassoImageLoader

@Module
class ImageLoaderModule {

    @Provides
    fun provideDefaultImageLoader(picasso: Picasso): ImageLoader {
        return PicassoImageLoader(picasso)
    }

    /**
     * Unscoped, so each ImageLoader injection builds a fresh Picasso, and request logging is
     * switched on for every one of them.
     */
    @Provides
    fun providePicasso(okhttp: OkHttpClient, context: Context): Picasso {
        return Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okhttp))
            .build()
            .also { it.setLoggingEnabled(true) }
    }
}
