package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.a_2;

/**
 * Each get() call creates a new OrderInfoAdapter. Only the image loader is resolved here; the
 * three formatter fields are passed on as they are.
 */
public final class OrderInfoAdapter_Factory implements Factory<OrderInfoAdapter> {
  private final a_2 imageLoaderProvider;

  private final a_2 dateFormatterProvider;

  private final a_2 timeFormatterProvider;

  private final a_2 dateMonthFormatterProvider;

  public OrderInfoAdapter_Factory(a_2 imageLoaderProvider,
      a_2 dateFormatterProvider,
      a_2 timeFormatterProvider,
      a_2 dateMonthFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
  }

  @Override
  public OrderInfoAdapter get() {
    // The arguments must follow newInstance's order: image loader, then the date, time and
    // date-month formatters. The three formatters share one type, so swapping them would still
    // compile.
    return newInstance((ImageLoader) imageLoaderProvider.get(), dateFormatterProvider, timeFormatterProvider, dateMonthFormatterProvider);
  }

  public static OrderInfoAdapter_Factory create(a_2 imageLoaderProvider,
      a_2 dateFormatterProvider,
      a_2 timeFormatterProvider,
      a_2 dateMonthFormatterProvider) {
    return new OrderInfoAdapter_Factory(imageLoaderProvider, dateFormatterProvider, timeFormatterProvider, dateMonthFormatterProvider);
  }

  public static OrderInfoAdapter newInstance(ImageLoader imageLoader,
      a_2 dateFormatter,
      a_2 timeFormatter,
      a_2 dateMonthFormatter) {
    return new OrderInfoAdapter(imageLoader, dateFormatter, timeFormatter, dateMonthFormatter);
  }
}
