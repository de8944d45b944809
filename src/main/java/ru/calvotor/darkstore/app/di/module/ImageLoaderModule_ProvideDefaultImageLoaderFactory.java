/*
 * Supplies an ImageLoader by taking a Picasso instance from the stored provider and passing it to
 * ImageLoaderModule.provideDefaultImageLoader on every get call.
 */
package ru.calvotor.darkstore.app.di.module;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideDefaultImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageLoaderModule module;

  private final Provider picassoProvider;

  public ImageLoaderModule_ProvideDefaultImageLoaderFactory(ImageLoaderModule module,
      Provider picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImageLoader get() {
    // The Picasso provider is resolved before the module method runs, so a failure while building
    // Picasso surfaces here, ahead of any image loader code.
    return provideDefaultImageLoader(module, (Picasso) picassoProvider.get());
  }

  public static ImageLoaderModule_ProvideDefaultImageLoaderFactory create(ImageLoaderModule module,
      Provider picassoProvider) {
    return new ImageLoaderModule_ProvideDefaultImageLoaderFactory(module, picassoProvider);
  }

  public static ImageLoader provideDefaultImageLoader(ImageLoaderModule instance, Picasso picasso) {
    // A null loader is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDefaultImageLoader(picasso),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
