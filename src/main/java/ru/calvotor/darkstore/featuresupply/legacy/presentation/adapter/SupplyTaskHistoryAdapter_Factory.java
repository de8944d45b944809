/*
 * Builds a SupplyTaskHistoryAdapter per get() from two providers. The ImageLoader is resolved at
 * construction, while the date formatter provider is passed through unresolved. As a result the
 * adapter gets a fixed image loader but can fetch a formatter each time it asks.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyTaskHistoryAdapter_Factory implements Factory<SupplyTaskHistoryAdapter> {
  private final Provider imageLoaderProvider;

  private final Provider dateFormatterProvider;

  public SupplyTaskHistoryAdapter_Factory(Provider imageLoaderProvider,
      Provider dateFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyTaskHistoryAdapter get() {
    // Resolution happens here for the image loader only; an error from dateFormatterProvider would
    // appear later, when the adapter calls get().
    return newInstance((ImageLoader) imageLoaderProvider.get(), dateFormatterProvider);
  }

  public static SupplyTaskHistoryAdapter_Factory create(Provider imageLoaderProvider,
      Provider dateFormatterProvider) {
    return new SupplyTaskHistoryAdapter_Factory(imageLoaderProvider, dateFormatterProvider);
  }

  /**
   * The second argument must be the provider, not a resolved formatter, because that is what the
   * adapter's constructor accepts.
   */
  public static SupplyTaskHistoryAdapter newInstance(ImageLoader imageLoader,
      Provider dateFormatter) {
    return new SupplyTaskHistoryAdapter(imageLoader, dateFormatter);
  }
}
