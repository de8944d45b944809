/*
 * Produces scan-product adapters, each built around an image loader drawn from the provider held
 * since construction. get asks the provider for one loader per call and passes it to newInstance,
 * which invokes the adapter constructor.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryScanProductAdapter_Factory implements Factory<NightlyInventoryScanProductAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NightlyInventoryScanProductAdapter_Factory(
      Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NightlyInventoryScanProductAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static NightlyInventoryScanProductAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    // create returns a new factory object on each call because the factory carries a provider.
    return new NightlyInventoryScanProductAdapter_Factory(imageLoaderProvider);
  }

  public static NightlyInventoryScanProductAdapter newInstance(ImageLoader imageLoader) {
    return new NightlyInventoryScanProductAdapter(imageLoader);
  }
}
