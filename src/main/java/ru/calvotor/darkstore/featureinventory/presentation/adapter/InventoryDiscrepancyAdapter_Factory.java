/*
 * Creates InventoryDiscrepancyAdapter instances for Dagger, each built from an ImageLoader taken
 * from the provider held since construction. Every get() calls the provider again and builds a new
 * adapter.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class InventoryDiscrepancyAdapter_Factory implements Factory<InventoryDiscrepancyAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public InventoryDiscrepancyAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public InventoryDiscrepancyAdapter get() {
    // newInstance is the same constructor call, usable when an ImageLoader is already in hand.
    return newInstance(imageLoaderProvider.get());
  }

  public static InventoryDiscrepancyAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new InventoryDiscrepancyAdapter_Factory(imageLoaderProvider);
  }

  public static InventoryDiscrepancyAdapter newInstance(ImageLoader imageLoader) {
    return new InventoryDiscrepancyAdapter(imageLoader);
  }
}
