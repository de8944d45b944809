/*
 * Creates InventoryTaskAdapter instances for Dagger, passing each one the ImageLoader that the
 * held provider returns at the moment get() is called.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class InventoryTaskAdapter_Factory implements Factory<InventoryTaskAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public InventoryTaskAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public InventoryTaskAdapter get() {
    // The provider is consulted anew on every get(). Two adapters share a loader only if the
    // provider returns the same object.
    return newInstance(imageLoaderProvider.get());
  }

  public static InventoryTaskAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new InventoryTaskAdapter_Factory(imageLoaderProvider);
  }

  public static InventoryTaskAdapter newInstance(ImageLoader imageLoader) {
    return new InventoryTaskAdapter(imageLoader);
  }
}
