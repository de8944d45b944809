package ru.calvotor.darkstore.featureshipment.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.DateFormatProvider;

/**
 * Builds ShipmentInfoAdapter from three providers; every get() call creates a new adapter rather
 * than reusing one.
 */
public final class ShipmentInfoAdapter_Factory implements Factory {
  private final DateFormatProvider imageLoaderProvider;

  private final DateFormatProvider dateMonthFormatterProvider;

  private final DateFormatProvider dateTimeFormatterProvider;

  public ShipmentInfoAdapter_Factory(DateFormatProvider imageLoaderProvider,
      DateFormatProvider dateMonthFormatterProvider,
      DateFormatProvider dateTimeFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ShipmentInfoAdapter get() {
    // Only the image loader is resolved through get() and cast here; the two formatter providers
    // go to the constructor unresolved. If get() returns something other than an ImageLoader, the
    // cast throws ClassCastException.
    return newInstance((ImageLoader) imageLoaderProvider.get(), dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static ShipmentInfoAdapter_Factory create(DateFormatProvider imageLoaderProvider,
      DateFormatProvider dateMonthFormatterProvider,
      DateFormatProvider dateTimeFormatterProvider) {
    return new ShipmentInfoAdapter_Factory(imageLoaderProvider, dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static ShipmentInfoAdapter newInstance(ImageLoader imageLoader,
      DateFormatProvider dateMonthFormatter, DateFormatProvider dateTimeFormatter) {
    return new ShipmentInfoAdapter(imageLoader, dateMonthFormatter, dateTimeFormatter);
  }
}
