/*
 * Builds SupplyGoodsPartAdapter objects for Dagger from two providers: an ImageLoader, resolved at
 * build time, and a SimpleDateFormat, handed over unresolved.
 */
package app.obvorio.featuresupply.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class SupplyGoodsPartAdapter_Factory implements Factory<SupplyGoodsPartAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public SupplyGoodsPartAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyGoodsPartAdapter get() {
    // Only the ImageLoader is fetched here; the adapter receives the date formatter Provider
    // itself, so it chooses when, and how often, to obtain a formatter.
    return new SupplyGoodsPartAdapter(imageLoaderProvider.get(), dateFormatterProvider);
  }

  public static Factory<SupplyGoodsPartAdapter> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new SupplyGoodsPartAdapter_Factory(imageLoaderProvider, dateFormatterProvider);
  }
}
