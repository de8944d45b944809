/*
 * Builds a new SupplyDiscrepancyAdapter on each get(), resolving the ImageLoader it needs from the
 * stored provider at that moment.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyDiscrepancyAdapter_Factory implements Factory<SupplyDiscrepancyAdapter> {
  private final Provider imageLoaderProvider;

  public SupplyDiscrepancyAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDiscrepancyAdapter get() {
    // The cast is checked only at runtime, so a provider of the wrong type throws
    // ClassCastException on the first get(), not at create().
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static SupplyDiscrepancyAdapter_Factory create(Provider imageLoaderProvider) {
    return new SupplyDiscrepancyAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyDiscrepancyAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyDiscrepancyAdapter(imageLoader);
  }
}
