/*
 * Binds ImageLoader to PicassoImageLoader; @Reusable lets Dagger cache and share instances without
 * promising that only one exists.
 */
package app.obvorio.hive.di.module

import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.utils.imageloader.PicassoImageLoader

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class ImageLoaderModule {

    @Reusable
    @Provides
    fun provideDefaultImageLoader(): ImageLoader {
        return PicassoImageLoader()
    }
}
