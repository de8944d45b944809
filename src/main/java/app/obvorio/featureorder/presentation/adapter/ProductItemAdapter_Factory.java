/*
 * Creates a new ProductItemAdapter on each get() call, taking an ImageLoader from the stored
 * provider at that moment; create() wraps a provider in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductItemAdapter_Factory implements Factory<ProductItemAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ProductItemAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ProductItemAdapter get() {
    // Nothing is cached, so two calls give two adapters.
    return new ProductItemAdapter(imageLoaderProvider.get());
  }

  public static Factory<ProductItemAdapter> create(Provider<ImageLoader> imageLoaderProvider) {
    return new ProductItemAdapter_Factory(imageLoaderProvider);
  }
}
