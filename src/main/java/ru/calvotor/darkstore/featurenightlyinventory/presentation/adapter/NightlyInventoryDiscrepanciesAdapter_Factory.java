/*
 * Builds discrepancies adapters for Dagger, passing each one an image loader taken from the stored
 * provider. get fetches a loader and forwards it to newInstance, which calls the adapter's
 * constructor. newInstance can also be used directly when a loader is already at hand.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryDiscrepanciesAdapter_Factory implements Factory<NightlyInventoryDiscrepanciesAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NightlyInventoryDiscrepanciesAdapter_Factory(
      Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NightlyInventoryDiscrepanciesAdapter get() {
    // Each get call constructs a new adapter.
    return newInstance(imageLoaderProvider.get());
  }

  public static NightlyInventoryDiscrepanciesAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new NightlyInventoryDiscrepanciesAdapter_Factory(imageLoaderProvider);
  }

  public static NightlyInventoryDiscrepanciesAdapter newInstance(ImageLoader imageLoader) {
    return new NightlyInventoryDiscrepanciesAdapter(imageLoader);
  }
}
