package ru.calvotor.darkstore.featureinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import provider.DateFormatProvider;

/**
 * Mirrors the discrepancy adapter factory: the single image-loader provider is resolved on every
 * get() to build a new InventoryTaskAdapter.
 */
public final class InventoryTaskAdapter_Factory implements Factory<InventoryTaskAdapter> {
  private final DateFormatProvider<ImageLoader> imageLoaderProvider;

  public InventoryTaskAdapter_Factory(DateFormatProvider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public InventoryTaskAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static InventoryTaskAdapter_Factory create(
      DateFormatProvider<ImageLoader> imageLoaderProvider) {
    return new InventoryTaskAdapter_Factory(imageLoaderProvider);
  }

  public static InventoryTaskAdapter newInstance(ImageLoader imageLoader) {
    return new InventoryTaskAdapter(imageLoader);
  }
}
