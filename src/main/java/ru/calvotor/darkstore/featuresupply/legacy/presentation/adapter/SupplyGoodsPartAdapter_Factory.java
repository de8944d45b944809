/*
 * Creates a SupplyGoodsPartAdapter per get(). It resolves the ImageLoader immediately but passes
 * the date formatter as its provider. This lets the adapter obtain the formatter whenever it needs
 * one.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyGoodsPartAdapter_Factory implements Factory<SupplyGoodsPartAdapter> {
  private final Provider imageLoaderProvider;

  private final Provider dateFormatterProvider;

  public SupplyGoodsPartAdapter_Factory(Provider imageLoaderProvider,
      Provider dateFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyGoodsPartAdapter get() {
    // Only the image loader is resolved here; dateFormatterProvider goes through untouched, so any
    // failure resolving it surfaces later inside the adapter.
    return newInstance((ImageLoader) imageLoaderProvider.get(), dateFormatterProvider);
  }

  public static SupplyGoodsPartAdapter_Factory create(Provider imageLoaderProvider,
      Provider dateFormatterProvider) {
    return new SupplyGoodsPartAdapter_Factory(imageLoaderProvider, dateFormatterProvider);
  }

  /**
   * Takes the formatter as a Provider, matching the adapter's constructor, so callers bypassing
   * the factory must pass a provider too.
   */
  public static SupplyGoodsPartAdapter newInstance(ImageLoader imageLoader,
      Provider dateFormatter) {
    return new SupplyGoodsPartAdapter(imageLoader, dateFormatter);
  }
}
