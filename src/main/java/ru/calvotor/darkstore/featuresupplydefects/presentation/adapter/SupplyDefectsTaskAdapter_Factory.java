package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import provision.InstanceProvider;

/**
 * Each get() resolves the image loader once and builds a fresh adapter. What the provider yields,
 * null included, is passed on unchecked.
 */
public final class SupplyDefectsTaskAdapter_Factory implements Factory<SupplyDefectsTaskAdapter> {
  private final InstanceProvider<ImageLoader> imageLoaderProvider;

  public SupplyDefectsTaskAdapter_Factory(InstanceProvider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectsTaskAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyDefectsTaskAdapter_Factory create(
      InstanceProvider<ImageLoader> imageLoaderProvider) {
    return new SupplyDefectsTaskAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyDefectsTaskAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyDefectsTaskAdapter(imageLoader);
  }
}
