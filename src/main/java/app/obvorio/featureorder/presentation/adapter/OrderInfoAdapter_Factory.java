/*
 * Builds an OrderInfoAdapter on each get() call. The ImageLoader is resolved right away, but both
 * SimpleDateFormat providers are passed through unresolved, so the adapter decides when to obtain
 * its formatters; create() wraps the three providers in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class OrderInfoAdapter_Factory implements Factory<OrderInfoAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SimpleDateFormat> dateFormatterProvider;

  private final Provider<SimpleDateFormat> timeFormatterProvider;

  public OrderInfoAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider,
      Provider<SimpleDateFormat> timeFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public OrderInfoAdapter get() {
    // The date and time formatter providers have the same type, so swapping them here would still
    // compile; the order must match the adapter constructor's parameter order.
    return new OrderInfoAdapter(imageLoaderProvider.get(), dateFormatterProvider, timeFormatterProvider);
  }

  public static Factory<OrderInfoAdapter> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider,
      Provider<SimpleDateFormat> timeFormatterProvider) {
    return new OrderInfoAdapter_Factory(imageLoaderProvider, dateFormatterProvider, timeFormatterProvider);
  }
}
