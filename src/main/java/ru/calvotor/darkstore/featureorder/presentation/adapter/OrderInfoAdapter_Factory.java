/*
 * Builds OrderInfoAdapter objects for Dagger from four providers. Only the image loader is
 * resolved when get runs; the date, time and date-month formatter providers are handed to the
 * adapter unresolved, so the adapter itself decides when, and how often, to obtain a formatter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class OrderInfoAdapter_Factory implements Factory<OrderInfoAdapter> {
  private final Provider imageLoaderProvider;

  private final Provider dateFormatterProvider;

  private final Provider timeFormatterProvider;

  private final Provider dateMonthFormatterProvider;

  public OrderInfoAdapter_Factory(Provider imageLoaderProvider,
      Provider dateFormatterProvider,
      Provider timeFormatterProvider,
      Provider dateMonthFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
  }

  @Override
  public OrderInfoAdapter get() {
    // The cast is needed because the raw provider returns Object; the three formatter arguments
    // stay Provider objects, matching the parameter types of newInstance.
    return newInstance((ImageLoader) imageLoaderProvider.get(), dateFormatterProvider, timeFormatterProvider, dateMonthFormatterProvider);
  }

  public static OrderInfoAdapter_Factory create(Provider imageLoaderProvider,
      Provider dateFormatterProvider,
      Provider timeFormatterProvider,
      Provider dateMonthFormatterProvider) {
    return new OrderInfoAdapter_Factory(imageLoaderProvider, dateFormatterProvider, timeFormatterProvider, dateMonthFormatterProvider);
  }

  /**
   * Lets callers build the adapter directly with a ready ImageLoader and the three formatter
   * providers, skipping the loader lookup that get performs.
   */
  public static OrderInfoAdapter newInstance(ImageLoader imageLoader,
      Provider dateFormatter,
      Provider timeFormatter,
      Provider dateMonthFormatter) {
    return new OrderInfoAdapter(imageLoader, dateFormatter, timeFormatter, dateMonthFormatter);
  }
}
