package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.a_2;

/**
 * Creates a fresh NightlyInventoryScanProductAdapter on every get(), fetching the image loader
 * each time instead of holding one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryScanProductAdapter_Factory implements Factory<NightlyInventoryScanProductAdapter> {
  private final a_2<ImageLoader> imageLoaderProvider;

  public NightlyInventoryScanProductAdapter_Factory(
      a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NightlyInventoryScanProductAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static NightlyInventoryScanProductAdapter_Factory create(
      a_2<ImageLoader> imageLoaderProvider) {
    return new NightlyInventoryScanProductAdapter_Factory(imageLoaderProvider);
  }

  // Bypasses the provider; the caller supplies the image loader directly.
  public static NightlyInventoryScanProductAdapter newInstance(ImageLoader imageLoader) {
    return new NightlyInventoryScanProductAdapter(imageLoader);
  }
}
