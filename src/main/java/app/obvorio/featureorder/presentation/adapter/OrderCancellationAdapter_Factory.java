/*
 * Builds a new OrderCancellationAdapter on each get() call, taking an ImageLoader from the stored
 * provider at that moment; create() wraps a provider in a new factory of this type.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCancellationAdapter_Factory implements Factory<OrderCancellationAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public OrderCancellationAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public OrderCancellationAdapter get() {
    // Nothing is cached here, so two calls give two separate adapters.
    return new OrderCancellationAdapter(imageLoaderProvider.get());
  }

  public static Factory<OrderCancellationAdapter> create(Provider<ImageLoader> imageLoaderProvider) {
    return new OrderCancellationAdapter_Factory(imageLoaderProvider);
  }
}
