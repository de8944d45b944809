/*
 * Builds WriteOffTaskAdapter objects for Dagger from an ImageLoader provider. The provider is
 * stored when the factory is built. Each get() resolves it and passes the image loader to the
 * adapter constructor.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class WriteOffTaskAdapter_Factory implements Factory {
  private final Provider imageLoaderProvider;

  public WriteOffTaskAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static WriteOffTaskAdapter_Factory create(Provider imageLoaderProvider) {
    return new WriteOffTaskAdapter_Factory(imageLoaderProvider);
  }

  /**
   * Builds the adapter from a ready ImageLoader without using any provider.
   */
  public static WriteOffTaskAdapter newInstance(ImageLoader imageLoader) {
    return new WriteOffTaskAdapter(imageLoader);
  }

  @Override
  public WriteOffTaskAdapter get() {
    // Each call resolves the provider again and returns a new adapter.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }
}
