/*
 * Supplies SupplyDefectsProductSummaryAdapter instances for Dagger. get resolves an ImageLoader
 * from the held Provider and hands it to newInstance, which runs the adapter's constructor.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyDefectsProductSummaryAdapter_Factory implements Factory<SupplyDefectsProductSummaryAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyDefectsProductSummaryAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectsProductSummaryAdapter get() {
    // The Provider is asked on every get and a new adapter is built each time; whether the
    // ImageLoader is shared depends on the Provider's binding.
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyDefectsProductSummaryAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyDefectsProductSummaryAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyDefectsProductSummaryAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyDefectsProductSummaryAdapter(imageLoader);
  }
}
