/*
 * Builds HubPickingBagFragmentPresenter objects on demand from three stored providers. The
 * constructor and create only keep the providers. get resolves the adapter, image loader and
 * analytics at call time and hands them to newInstance, so each get yields a new presenter built
 * from whatever the providers return at that moment.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingBagFragmentAdapter;

import javax.inject.Provider;

public final class HubPickingBagFragmentPresenter_Factory implements Factory<HubPickingBagFragmentPresenter> {
  /**
   * Kept as a provider; the adapter is fetched anew on each get call, and the provider decides
   * whether that means a shared or new object.
   */
  private final Provider<HubPickingBagFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public HubPickingBagFragmentPresenter_Factory(
      Provider<HubPickingBagFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HubPickingBagFragmentPresenter get() {
    // Argument evaluation is left to right, so the adapter is fetched first; an exception there
    // skips the other two providers.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static HubPickingBagFragmentPresenter_Factory create(
      Provider<HubPickingBagFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // Makes a new factory per call and stores the given providers without checking them for null.
    return new HubPickingBagFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static HubPickingBagFragmentPresenter newInstance(
      HubPickingBagFragmentAdapter fragmentAdapter, ImageLoader imageLoader, Analytics analytics) {
    // Direct construction for callers that already have the three values.
    return new HubPickingBagFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
