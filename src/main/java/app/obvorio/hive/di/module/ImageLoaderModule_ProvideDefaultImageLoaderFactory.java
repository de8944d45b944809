/*
 * Supplies the ImageLoader from ImageLoaderModule.provideDefaultImageLoader, with no dependencies
 * of its own.
 */
package app.obvorio.hive.di.module;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_ProvideDefaultImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageLoaderModule module;

  public ImageLoaderModule_ProvideDefaultImageLoaderFactory(ImageLoaderModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // Each call reaches the module again; a null loader is rejected with NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(module.provideDefaultImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ImageLoaderModule module) {
    return new ImageLoaderModule_ProvideDefaultImageLoaderFactory(module);
  }
}
