/*
 * Creates a new UnpackProductsFragmentAdapter on each get() call, resolving an ImageLoader from
 * the stored provider at that moment; create() wraps a provider in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpackProductsFragmentAdapter_Factory implements Factory<UnpackProductsFragmentAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public UnpackProductsFragmentAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UnpackProductsFragmentAdapter get() {
    // Each call yields a separate adapter; whether adapters share one loader depends only on the
    // provider.
    return new UnpackProductsFragmentAdapter(imageLoaderProvider.get());
  }

  public static Factory<UnpackProductsFragmentAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new UnpackProductsFragmentAdapter_Factory(imageLoaderProvider);
  }
}
