/*
 * Builds a SupplyPackageTaskAdapter from an ImageLoader. get asks the stored provider for a loader
 * each time and hands it to newInstance, which constructs a new adapter per call. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold a loader.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageTaskAdapter_Factory implements Factory<SupplyPackageTaskAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyPackageTaskAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyPackageTaskAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyPackageTaskAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyPackageTaskAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyPackageTaskAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyPackageTaskAdapter(imageLoader);
  }
}
