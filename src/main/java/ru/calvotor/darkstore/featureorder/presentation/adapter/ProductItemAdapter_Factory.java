/*
 * Creates ProductItemAdapter for Dagger: the stored provider is asked for an ImageLoader on every
 * get call, and that loader goes to a newly constructed adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class ProductItemAdapter_Factory implements Factory<ProductItemAdapter> {
  private final Provider imageLoaderProvider;

  public ProductItemAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ProductItemAdapter get() {
    // The cast is needed because the raw provider returns Object; it relies on the bound value
    // being an ImageLoader.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static ProductItemAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new ProductItemAdapter_Factory(imageLoaderProvider);
  }

  public static ProductItemAdapter newInstance(ImageLoader imageLoader) {
    return new ProductItemAdapter(imageLoader);
  }
}
