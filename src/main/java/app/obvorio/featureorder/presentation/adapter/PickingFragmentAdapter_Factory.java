/*
 * Creates a new PickingFragmentAdapter on each get() call, taking its ImageLoader from the stored
 * provider at that moment; create() wraps a provider in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickingFragmentAdapter_Factory implements Factory<PickingFragmentAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PickingFragmentAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PickingFragmentAdapter get() {
    // No adapter is cached, so every call builds a fresh one.
    return new PickingFragmentAdapter(imageLoaderProvider.get());
  }

  public static Factory<PickingFragmentAdapter> create(Provider<ImageLoader> imageLoaderProvider) {
    return new PickingFragmentAdapter_Factory(imageLoaderProvider);
  }
}
