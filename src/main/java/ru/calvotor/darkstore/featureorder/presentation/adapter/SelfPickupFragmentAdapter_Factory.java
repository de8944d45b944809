/*
 * Builds SelfPickupFragmentAdapter for Dagger. The factory keeps only the image-loader provider;
 * each get resolves it and wraps the result in a new adapter, so no adapter is shared between
 * calls.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SelfPickupFragmentAdapter_Factory implements Factory<SelfPickupFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public SelfPickupFragmentAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SelfPickupFragmentAdapter get() {
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static SelfPickupFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new SelfPickupFragmentAdapter_Factory(imageLoaderProvider);
  }

  /**
   * Builds the adapter from an ImageLoader the caller already holds, with no provider involved.
   */
  public static SelfPickupFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new SelfPickupFragmentAdapter(imageLoader);
  }
}
