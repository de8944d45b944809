/*
 * Creates UnpackProductsFragmentAdapter for Dagger. The factory stores one image-loader provider;
 * every get call resolves it and hands the loader to a new adapter, so repeated calls never return
 * the same adapter object.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class UnpackProductsFragmentAdapter_Factory implements Factory<UnpackProductsFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public UnpackProductsFragmentAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UnpackProductsFragmentAdapter get() {
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static UnpackProductsFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new UnpackProductsFragmentAdapter_Factory(imageLoaderProvider);
  }

  /**
   * Direct construction path for callers that already hold an ImageLoader.
   */
  public static UnpackProductsFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new UnpackProductsFragmentAdapter(imageLoader);
  }
}
