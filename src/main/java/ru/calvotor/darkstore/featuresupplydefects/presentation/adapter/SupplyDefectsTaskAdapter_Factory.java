/*
 * Supplies SupplyDefectsTaskAdapter instances for Dagger. get resolves an ImageLoader from the
 * held Provider and passes it to newInstance, which calls the adapter's constructor.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyDefectsTaskAdapter_Factory implements Factory<SupplyDefectsTaskAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyDefectsTaskAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectsTaskAdapter get() {
    // A new adapter and a fresh Provider lookup on every call; nothing is cached here.
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyDefectsTaskAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyDefectsTaskAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyDefectsTaskAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyDefectsTaskAdapter(imageLoader);
  }
}
