/*
 * Supplies ShipmentTaskAdapter with an image loader read from the stored provider on every get
 * call. Each adapter therefore receives whatever instance the provider returns at that moment,
 * whether shared or new.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class ShipmentTaskAdapter_Factory implements Factory {
  private final Provider imageLoaderProvider;

  public ShipmentTaskAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ShipmentTaskAdapter get() {
    // The raw Provider returns Object, hence the cast; a value that is not an ImageLoader throws
    // ClassCastException here, before any adapter is built.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static ShipmentTaskAdapter_Factory create(Provider imageLoaderProvider) {
    return new ShipmentTaskAdapter_Factory(imageLoaderProvider);
  }

  public static ShipmentTaskAdapter newInstance(ImageLoader imageLoader) {
    return new ShipmentTaskAdapter(imageLoader);
  }
}
