/*
 * Creates a new PickingBoxingFragmentAdapter on each get() call, resolving an ImageLoader from the
 * stored provider at that moment; create() wraps a provider in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickingBoxingFragmentAdapter_Factory implements Factory<PickingBoxingFragmentAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PickingBoxingFragmentAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PickingBoxingFragmentAdapter get() {
    // Each call yields a separate adapter; whether adapters share one loader depends only on what
    // the provider returns.
    return new PickingBoxingFragmentAdapter(imageLoaderProvider.get());
  }

  public static Factory<PickingBoxingFragmentAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new PickingBoxingFragmentAdapter_Factory(imageLoaderProvider);
  }
}
