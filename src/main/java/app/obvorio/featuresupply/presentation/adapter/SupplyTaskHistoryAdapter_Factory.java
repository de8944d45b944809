/*
 * Builds SupplyTaskHistoryAdapter objects for Dagger from an ImageLoader provider and a
 * SimpleDateFormat provider, treating the two differently.
 */
package app.obvorio.featuresupply.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class SupplyTaskHistoryAdapter_Factory implements Factory<SupplyTaskHistoryAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public SupplyTaskHistoryAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyTaskHistoryAdapter get() {
    // The ImageLoader is resolved now and passed as a value, while the date formatter provider
    // passes through untouched, so the adapter queries it itself.
    return new SupplyTaskHistoryAdapter(imageLoaderProvider.get(), dateFormatterProvider);
  }

  public static Factory<SupplyTaskHistoryAdapter> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new SupplyTaskHistoryAdapter_Factory(imageLoaderProvider, dateFormatterProvider);
  }
}
