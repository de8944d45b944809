/*
 * Supplies HubPickingBoxingFragmentPresenter objects to dependency injection from providers of the
 * adapter, image loader and analytics. Construction only stores the three providers in final
 * fields. Each get call resolves them in order and passes the values to newInstance, which creates
 * one new presenter per call.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingBoxingFragmentAdapter;

import javax.inject.Provider;

public final class HubPickingBoxingFragmentPresenter_Factory implements Factory<HubPickingBoxingFragmentPresenter> {
  /**
   * Typed as a provider of HubPickingBoxingFragmentAdapter, so the compiler catches a provider of
   * a different adapter here.
   */
  private final Provider<HubPickingBoxingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public HubPickingBoxingFragmentPresenter_Factory(
      Provider<HubPickingBoxingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HubPickingBoxingFragmentPresenter get() {
    // The adapter resolves first and analytics last; a failure in an earlier provider stops the
    // later ones, and no presenter is returned.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static HubPickingBoxingFragmentPresenter_Factory create(
      Provider<HubPickingBoxingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // Each call returns a distinct factory that holds the same provider references.
    return new HubPickingBoxingFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static HubPickingBoxingFragmentPresenter newInstance(
      HubPickingBoxingFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics) {
    // Lets code outside the injection framework build the presenter from resolved values, in the
    // order adapter, image loader, analytics.
    return new HubPickingBoxingFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
