/*
 * Builds a SupplyPackageDiscrepancyAdapter from an ImageLoader. Each get call asks the held
 * provider for a loader and constructs a new adapter with it through newInstance, so no adapter is
 * cached here. create only wraps the provider, and newInstance lets a caller skip the provider
 * when it already holds a loader.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDiscrepancyAdapter_Factory implements Factory<SupplyPackageDiscrepancyAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyPackageDiscrepancyAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyPackageDiscrepancyAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyPackageDiscrepancyAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyPackageDiscrepancyAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyPackageDiscrepancyAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyPackageDiscrepancyAdapter(imageLoader);
  }
}
