/*
 * Makes second-pass product adapters for Dagger. The stored image loader provider is queried on
 * every get, and the loader it yields goes to newInstance, which constructs the adapter.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventorySecondPassProductsAdapter_Factory implements Factory<NightlyInventorySecondPassProductsAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NightlyInventorySecondPassProductsAdapter_Factory(
      Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NightlyInventorySecondPassProductsAdapter get() {
    // One loader is requested per adapter, so if the provider returns distinct loaders, the
    // adapters do not share one.
    return newInstance(imageLoaderProvider.get());
  }

  public static NightlyInventorySecondPassProductsAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new NightlyInventorySecondPassProductsAdapter_Factory(imageLoaderProvider);
  }

  public static NightlyInventorySecondPassProductsAdapter newInstance(ImageLoader imageLoader) {
    return new NightlyInventorySecondPassProductsAdapter(imageLoader);
  }
}
