/*
 * Builds SupplyDiscrepancyAdapter objects for Dagger, passing each one an ImageLoader resolved
 * from the stored provider.
 */
package app.obvorio.featuresupply.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDiscrepancyAdapter_Factory implements Factory<SupplyDiscrepancyAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyDiscrepancyAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDiscrepancyAdapter get() {
    // Each call yields a new adapter and asks the provider again; the ImageLoader is resolved
    // here, not inside the adapter.
    return new SupplyDiscrepancyAdapter(imageLoaderProvider.get());
  }

  public static Factory<SupplyDiscrepancyAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyDiscrepancyAdapter_Factory(imageLoaderProvider);
  }
}
