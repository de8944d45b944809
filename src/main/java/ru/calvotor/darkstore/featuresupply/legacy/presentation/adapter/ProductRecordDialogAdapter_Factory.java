/*
 * Builds ProductRecordDialogAdapter instances. On every get() call it resolves an ImageLoader from
 * the held provider and passes it to the adapter's constructor.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class ProductRecordDialogAdapter_Factory implements Factory<ProductRecordDialogAdapter> {
  private final Provider imageLoaderProvider;

  public ProductRecordDialogAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ProductRecordDialogAdapter get() {
    // The provider is untyped, so one that yields anything but an ImageLoader fails here with a
    // ClassCastException, not when the factory is created.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static ProductRecordDialogAdapter_Factory create(Provider imageLoaderProvider) {
    return new ProductRecordDialogAdapter_Factory(imageLoaderProvider);
  }

  public static ProductRecordDialogAdapter newInstance(ImageLoader imageLoader) {
    return new ProductRecordDialogAdapter(imageLoader);
  }
}
