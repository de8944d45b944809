/*
 * Creates a new PickingOversizedFragmentAdapter on each get() call, resolving an ImageLoader from
 * the stored provider at that moment; create() wraps a provider in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickingOversizedFragmentAdapter_Factory implements Factory<PickingOversizedFragmentAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PickingOversizedFragmentAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PickingOversizedFragmentAdapter get() {
    // Each call yields a separate adapter; whether adapters share one loader depends only on the
    // provider.
    return new PickingOversizedFragmentAdapter(imageLoaderProvider.get());
  }

  public static Factory<PickingOversizedFragmentAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new PickingOversizedFragmentAdapter_Factory(imageLoaderProvider);
  }
}
