/*
 * Builds ProductRecordDialogAdapter objects for Dagger, handing each one an ImageLoader taken from
 * the provider given at creation.
 */
package app.obvorio.featuresupply.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRecordDialogAdapter_Factory implements Factory<ProductRecordDialogAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ProductRecordDialogAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ProductRecordDialogAdapter get() {
    // The provider is queried on every get(), so whether adapters share one ImageLoader depends on
    // that provider's binding.
    return new ProductRecordDialogAdapter(imageLoaderProvider.get());
  }

  public static Factory<ProductRecordDialogAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ProductRecordDialogAdapter_Factory(imageLoaderProvider);
  }
}
