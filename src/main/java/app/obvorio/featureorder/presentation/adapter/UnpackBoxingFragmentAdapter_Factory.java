/*
 * Builds a new UnpackBoxingFragmentAdapter on each get() call, resolving an ImageLoader and an
 * Analytics instance from their providers at that moment and passing them in that order; create()
 * wraps the two providers in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpackBoxingFragmentAdapter_Factory implements Factory<UnpackBoxingFragmentAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpackBoxingFragmentAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnpackBoxingFragmentAdapter get() {
    // Both dependencies are fetched on every call, so each adapter gets whatever its providers
    // return at the time it is built.
    return new UnpackBoxingFragmentAdapter(imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static Factory<UnpackBoxingFragmentAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new UnpackBoxingFragmentAdapter_Factory(imageLoaderProvider, analyticsProvider);
  }
}
