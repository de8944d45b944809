/*
 * Builds ShipmentInfoAdapter instances for Dagger. Only the image loader is resolved from its
 * provider when get runs. The two formatter providers are passed to the adapter as they are, so
 * the adapter chooses when, and how often, to read a formatter from them. The create method wraps
 * the three providers once, and each get or newInstance call then constructs a new adapter.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class ShipmentInfoAdapter_Factory implements Factory {
  private final Provider imageLoaderProvider;

  private final Provider dateMonthFormatterProvider;

  private final Provider dateTimeFormatterProvider;

  public ShipmentInfoAdapter_Factory(Provider imageLoaderProvider,
      Provider dateMonthFormatterProvider,
      Provider dateTimeFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ShipmentInfoAdapter get() {
    // The raw Provider returns Object, so the cast fails with ClassCastException if the loader
    // provider yields anything else; the formatter providers are not queried here at all.
    return newInstance((ImageLoader) imageLoaderProvider.get(), dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static ShipmentInfoAdapter_Factory create(Provider imageLoaderProvider,
      Provider dateMonthFormatterProvider,
      Provider dateTimeFormatterProvider) {
    return new ShipmentInfoAdapter_Factory(imageLoaderProvider, dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static ShipmentInfoAdapter newInstance(ImageLoader imageLoader,
      Provider dateMonthFormatter, Provider dateTimeFormatter) {
    return new ShipmentInfoAdapter(imageLoader, dateMonthFormatter, dateTimeFormatter);
  }
}
